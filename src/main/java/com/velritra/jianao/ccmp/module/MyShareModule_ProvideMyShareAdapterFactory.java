/*
 * Supplies a MyShareAdapter for injection from two inputs, the list of UserShare entries and the
 * MyShareContract.View, each read from its own provider. It hands both to
 * MyShareModule.provideMyShareAdapter. A null result raises an exception carrying the
 * non-@Nullable message rather than reaching the injection site.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.UserShare;
import com.velritra.jianao.ccmp.contract.MyShareContract;
import com.velritra.jianao.ui.adapter.MyShareAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyShareModule_ProvideMyShareAdapterFactory
    implements Factory<MyShareAdapter> {
  /**
   * Source of the UserShare list the adapter is built over; it is read on every get().
   */
  private final Provider<List<UserShare>> messagesProvider;

  private final Provider<MyShareContract.View> viewProvider;

  public MyShareModule_ProvideMyShareAdapterFactory(
      Provider<List<UserShare>> messagesProvider,
      Provider<MyShareContract.View> viewProvider) {
    this.messagesProvider = messagesProvider;
    this.viewProvider = viewProvider;
  }

  public static MyShareModule_ProvideMyShareAdapterFactory create(
      Provider<List<UserShare>> messagesProvider,
      Provider<MyShareContract.View> viewProvider) {
    return new MyShareModule_ProvideMyShareAdapterFactory(messagesProvider, viewProvider);
  }

  public static MyShareAdapter provideMyShareAdapter(
      List<UserShare> messages, MyShareContract.View view) {
    return Preconditions.checkNotNull(
        MyShareModule.provideMyShareAdapter(messages, view),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MyShareAdapter get() {
    // Providers are read in the module method's parameter order, messages first, then view.
    // Nothing is cached, so each call goes back to both providers.
    return provideMyShareAdapter(messagesProvider.get(), viewProvider.get());
  }
}
