package com.velritra.jianao.ccmp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import q6.b_2;

import s6.a_2;

/**
 * Field injection for MainPresenter.rxErrorHandler. The field is package-private, so this class,
 * in the same package, can assign it.
 */
public final class MainPresenter_MembersInjector implements b_2<MainPresenter> {
  private final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public MainPresenter_MembersInjector(a_2<RxErrorHandler> rxErrorHandlerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static b_2<MainPresenter> create(
      a_2<RxErrorHandler> rxErrorHandlerProvider) {
    return new MainPresenter_MembersInjector(rxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  public static void injectRxErrorHandler(
      MainPresenter instance, RxErrorHandler rxErrorHandler) {
    // Overwrites any value set earlier.
    instance.rxErrorHandler = rxErrorHandler;
  }
}
