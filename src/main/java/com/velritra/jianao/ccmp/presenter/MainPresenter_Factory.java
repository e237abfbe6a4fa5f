/*
 * A Dagger factory that builds MainPresenter from the model and view providers, then sets its
 * rxErrorHandler field through MainPresenter_MembersInjector. A presenter returned by get()
 * therefore has both its constructor arguments and its error handler.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.ccmp.contract.MainContract;
import com.velritra.jianao.ccmp.contract.PubContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<MainContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public MainPresenter_Factory(
      Provider<PubContract.Model> modelProvider,
      Provider<MainContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public MainPresenter get() {
    // Each call builds a new presenter and asks every provider again. The constructor must run
    // first, because the field is injected into the created instance.
    MainPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    MainPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static MainPresenter_Factory create(
      Provider<PubContract.Model> modelProvider,
      Provider<MainContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new MainPresenter_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider);
  }

  /**
   * Builds without field injection, so rxErrorHandler stays null until injectRxErrorHandler is
   * called on the result.
   */
  public static MainPresenter newInstance(PubContract.Model model, MainContract.View rootView) {
    return new MainPresenter(model, rootView);
  }
}
