/*
 * Builds the MyDeviceAdapter for the device-choosing screen from two providers, one for the device
 * list and one for the view. Each get() pulls both values and passes them to
 * DeviceChooseModule.provideDeviceChooseAdapter. The static wrapper rejects a null result with a
 * NullPointerException. create() is the static entry point that pairs the factory with its
 * providers.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.Device;
import com.velritra.jianao.ccmp.contract.DeviceChooseContract;
import com.velritra.jianao.ui.adapter.MyDeviceAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceChooseModule_ProvideDeviceChooseAdapterFactory implements Factory<MyDeviceAdapter> {
  /**
   * Supplies the Device list handed to the adapter as its data.
   */
  private final Provider<List<Device>> messagesProvider;

  private final Provider<DeviceChooseContract.View> viewProvider;

  public DeviceChooseModule_ProvideDeviceChooseAdapterFactory(
      Provider<List<Device>> messagesProvider, Provider<DeviceChooseContract.View> viewProvider) {
    this.messagesProvider = messagesProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MyDeviceAdapter get() {
    return provideDeviceChooseAdapter(messagesProvider.get(), viewProvider.get());
  }

  public static DeviceChooseModule_ProvideDeviceChooseAdapterFactory create(
      Provider<List<Device>> messagesProvider, Provider<DeviceChooseContract.View> viewProvider) {
    return new DeviceChooseModule_ProvideDeviceChooseAdapterFactory(messagesProvider, viewProvider);
  }

  public static MyDeviceAdapter provideDeviceChooseAdapter(List<Device> messages,
      DeviceChooseContract.View view) {
    return Preconditions.checkNotNull(DeviceChooseModule.provideDeviceChooseAdapter(messages, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
