/*
 * Assigns the RxErrorHandler to an existing SyncT31MonitorPresenter, pulling it from the provider
 * in injectMembers or taking it as an argument in the static injectRxErrorHandler, which the
 * factory calls after construction.
 */
package com.velritra.jianao.ccmp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SyncT31MonitorPresenter_MembersInjector implements MembersInjector<SyncT31MonitorPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public SyncT31MonitorPresenter_MembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector<SyncT31MonitorPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new SyncT31MonitorPresenter_MembersInjector(rxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SyncT31MonitorPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  public static void injectRxErrorHandler(
      SyncT31MonitorPresenter instance, RxErrorHandler rxErrorHandler) {
    // Plain field write: calling it again replaces the handler, and a null argument is stored as
    // is.
    instance.rxErrorHandler = rxErrorHandler;
  }
}
