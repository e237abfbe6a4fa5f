/*
 * Dagger factory that builds an FSceneContentPresenter from a model and a view and then sets its
 * RxErrorHandler field. The constructor runs first and the field is injected afterwards, so
 * constructor code cannot use the handler. Each get() call builds a new presenter and pulls a
 * value from every provider.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.ccmp.contract.FSceneContentContract;
import com.velritra.jianao.ccmp.contract.PubContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FSceneContentPresenter_Factory implements Factory<FSceneContentPresenter> {
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<FSceneContentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public FSceneContentPresenter_Factory(Provider<PubContract.Model> modelProvider,
      Provider<FSceneContentContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public FSceneContentPresenter get() {
    FSceneContentPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Reuses the members injector's static setter, so factory and injector assign rxErrorHandler
    // the same way.
    FSceneContentPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static FSceneContentPresenter_Factory create(Provider<PubContract.Model> modelProvider,
      Provider<FSceneContentContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new FSceneContentPresenter_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider);
  }

  public static FSceneContentPresenter newInstance(PubContract.Model model,
      FSceneContentContract.View rootView) {
    // Builds the presenter without field injection; rxErrorHandler stays null until
    // injectRxErrorHandler is called.
    return new FSceneContentPresenter(model, rootView);
  }
}
