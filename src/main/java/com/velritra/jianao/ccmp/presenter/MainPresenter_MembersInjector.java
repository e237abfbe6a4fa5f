/*
 * Sets MainPresenter's rxErrorHandler field after construction. injectMembers uses the stored
 * provider, while MainPresenter_Factory calls the static injectRxErrorHandler directly.
 */
package com.velritra.jianao.ccmp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public MainPresenter_MembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector<MainPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new MainPresenter_MembersInjector(rxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  public static void injectRxErrorHandler(
      MainPresenter instance, RxErrorHandler rxErrorHandler) {
    // The direct field write compiles because this class shares MainPresenter's package and the
    // field has no access modifier.
    instance.rxErrorHandler = rxErrorHandler;
  }
}
