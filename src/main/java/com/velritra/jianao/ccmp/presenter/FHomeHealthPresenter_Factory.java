/*
 * Dagger factory for FHomeHealthPresenter: get builds the presenter from the model and view
 * providers through newInstance, then sets rxErrorHandler through the members injector. Each get
 * call queries every provider again and returns a new presenter.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.ccmp.contract.FHomeHealthContract;
import com.velritra.jianao.ccmp.contract.PubContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FHomeHealthPresenter_Factory implements Factory<FHomeHealthPresenter> {
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<FHomeHealthContract.View> rootViewProvider;

  /**
   * Used only after construction, because the handler is a field and not a constructor argument.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public FHomeHealthPresenter_Factory(
      Provider<PubContract.Model> modelProvider,
      Provider<FHomeHealthContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static FHomeHealthPresenter_Factory create(
      Provider<PubContract.Model> modelProvider,
      Provider<FHomeHealthContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new FHomeHealthPresenter_Factory(
        modelProvider, rootViewProvider, rxErrorHandlerProvider);
  }

  /**
   * Does no field injection, so a presenter made here directly has a null rxErrorHandler until the
   * caller sets it.
   */
  public static FHomeHealthPresenter newInstance(
      PubContract.Model model, FHomeHealthContract.View rootView) {
    return new FHomeHealthPresenter(model, rootView);
  }

  @Override
  public FHomeHealthPresenter get() {
    FHomeHealthPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    // Must run after construction; without it the subscriber in getSceneIndices would be built
    // with a null handler.
    FHomeHealthPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }
}
