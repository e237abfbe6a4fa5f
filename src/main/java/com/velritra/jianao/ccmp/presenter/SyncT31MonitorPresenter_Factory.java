/*
 * Factory that builds a SyncT31MonitorPresenter: get() constructs it from the model and view
 * providers and then assigns the RxErrorHandler through the members injector's static method.
 * create wraps the three providers in a factory, and newInstance runs only the constructor,
 * leaving the handler field null for the caller to fill.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.SyncT31MonitorContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SyncT31MonitorPresenter_Factory implements Factory<SyncT31MonitorPresenter> {
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<SyncT31MonitorContract.View> rootViewProvider;

  /**
   * Asked for a value on each get(), so every presenter gets whatever handler this provider
   * supplies.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public SyncT31MonitorPresenter_Factory(
      Provider<PubContract.Model> modelProvider,
      Provider<SyncT31MonitorContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public SyncT31MonitorPresenter get() {
    // The handler can only be assigned after construction because it is a field, not a constructor
    // parameter.
    SyncT31MonitorPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    SyncT31MonitorPresenter_MembersInjector.injectRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static SyncT31MonitorPresenter_Factory create(
      Provider<PubContract.Model> modelProvider,
      Provider<SyncT31MonitorContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new SyncT31MonitorPresenter_Factory(
        modelProvider, rootViewProvider, rxErrorHandlerProvider);
  }

  public static SyncT31MonitorPresenter newInstance(
      PubContract.Model model, SyncT31MonitorContract.View rootView) {
    return new SyncT31MonitorPresenter(model, rootView);
  }
}
