/*
 * Supplies the device list's MyDeviceAdapter. Each get() pulls the device list and the view from
 * their providers and passes them to MyDeviceModule.provideMyDeviceAdapter, which builds a new
 * adapter over that list and the view's activity.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.Device;
import com.velritra.jianao.ccmp.contract.MyDeviceContract;
import com.velritra.jianao.ui.adapter.MyDeviceAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyDeviceModule_ProvideMyDeviceAdapterFactory implements Factory<MyDeviceAdapter> {
  /**
   * Yields the List<Device> the adapter displays; queried on each get().
   */
  private final Provider<List<Device>> messagesProvider;

  /**
   * Resolved per call; the module reads its activity for the adapter.
   */
  private final Provider<MyDeviceContract.View> viewProvider;

  public MyDeviceModule_ProvideMyDeviceAdapterFactory(
      Provider<List<Device>> messagesProvider,
      Provider<MyDeviceContract.View> viewProvider) {
    this.messagesProvider = messagesProvider;
    this.viewProvider = viewProvider;
  }

  public static MyDeviceModule_ProvideMyDeviceAdapterFactory create(
      Provider<List<Device>> messagesProvider,
      Provider<MyDeviceContract.View> viewProvider) {
    return new MyDeviceModule_ProvideMyDeviceAdapterFactory(messagesProvider, viewProvider);
  }

  public static MyDeviceAdapter provideMyDeviceAdapter(List<Device> messages,
      MyDeviceContract.View view) {
    // Static entry for callers that already hold the list and view; a null result throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(MyDeviceModule.provideMyDeviceAdapter(messages, view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MyDeviceAdapter get() {
    // The list is fetched before the view, and nothing is cached between calls.
    return provideMyDeviceAdapter(messagesProvider.get(), viewProvider.get());
  }
}
