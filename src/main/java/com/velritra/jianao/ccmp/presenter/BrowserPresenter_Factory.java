/*
 * Dagger factory that builds BrowserPresenter from the model and view providers, then sets its
 * RxErrorHandler through BrowserPresenter_MembersInjector. Every get() call returns a new
 * presenter with values freshly read from the providers.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.ccmp.contract.BrowserContract;
import com.velritra.jianao.ccmp.contract.PubContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowserPresenter_Factory implements Factory<BrowserPresenter> {
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<BrowserContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public BrowserPresenter_Factory(Provider<PubContract.Model> modelProvider,
      Provider<BrowserContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public BrowserPresenter get() {
    // Field injection follows construction directly, so getH5Urls can build its subscriber with a
    // non-null handler.
    BrowserPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    BrowserPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static BrowserPresenter_Factory create(Provider<PubContract.Model> modelProvider,
      Provider<BrowserContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new BrowserPresenter_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider);
  }

  /**
   * Constructs the presenter only; the rxErrorHandler field stays null until injectRxErrorHandler
   * is called.
   */
  public static BrowserPresenter newInstance(PubContract.Model model, BrowserContract.View rootView) {
    return new BrowserPresenter(model, rootView);
  }
}
