/*
 * Sets the package-visible rxErrorHandler field on an existing FHomeHealthPresenter, either from
 * the stored provider through injectMembers or from a given value through the static
 * injectRxErrorHandler, which the factory calls directly.
 */
package com.velritra.jianao.ccmp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FHomeHealthPresenter_MembersInjector implements MembersInjector<FHomeHealthPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public FHomeHealthPresenter_MembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector<FHomeHealthPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new FHomeHealthPresenter_MembersInjector(rxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(FHomeHealthPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  public static void injectRxErrorHandler(
      FHomeHealthPresenter instance, RxErrorHandler rxErrorHandler) {
    // A direct field write, which works because the field has package access and this class shares
    // the package.
    instance.rxErrorHandler = rxErrorHandler;
  }
}
