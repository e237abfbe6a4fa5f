package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.ccmp.contract.MainContract;
import com.velritra.jianao.ccmp.contract.PubContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import r6.b_2;

import s6.a_2;

/**
 * Builds MainPresenter from its constructor arguments, then sets rxErrorHandler as a field. The
 * field must be set before any request subscribes.
 */
public final class MainPresenter_Factory implements b_2<MainPresenter> {
  private final a_2<PubContract.Model> modelProvider;

  private final a_2<MainContract.View> rootViewProvider;

  private final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public MainPresenter_Factory(
      a_2<PubContract.Model> modelProvider,
      a_2<MainContract.View> rootViewProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public MainPresenter get() {
    // Each get() builds a new presenter and calls get() on each of the three fields.
    MainPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    MainPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static MainPresenter_Factory create(
      a_2<PubContract.Model> modelProvider,
      a_2<MainContract.View> rootViewProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider) {
    return new MainPresenter_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider);
  }

  public static MainPresenter newInstance(PubContract.Model model, MainContract.View rootView) {
    return new MainPresenter(model, rootView);
  }
}
