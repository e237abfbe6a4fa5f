/*
 * Builds FWatchSportPresenter objects on demand. The constructor and create() only store the five
 * providers, and nothing is resolved until get() is called. get() builds the presenter from the
 * model and view through newInstance. It then fills the sport list, adapter and error handler
 * through the static setters in FWatchSportPresenter_MembersInjector. Each get() call asks every
 * provider for a value again, so whether two presenters share a list or adapter depends on what
 * those providers return.
 */
package com.velritra.jianao.ccmp.presenter.watch;

import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.watch.FWatchSportContract;
import com.velritra.jianao.ui.adapter.WatchSportAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FWatchSportPresenter_Factory implements Factory {
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private final Provider sportInfosProvider;

  private final Provider mAdapterProvider;

  private final Provider rxErrorHandlerProvider;

  public FWatchSportPresenter_Factory(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider sportInfosProvider,
      Provider mAdapterProvider,
      Provider rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.sportInfosProvider = sportInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public FWatchSportPresenter get() {
    // The presenter must exist before its fields can be assigned, so construction comes first and
    // the three setters follow.
    FWatchSportPresenter instance = newInstance((PubContract.Model) modelProvider.get(),
        (FWatchSportContract.View) rootViewProvider.get());
    // Each setter writes a different field, so their order does not change the result. The casts
    // are unchecked, so a provider returning the wrong type fails here with a ClassCastException.
    FWatchSportPresenter_MembersInjector.injectSportInfos(instance, (List) sportInfosProvider.get());
    FWatchSportPresenter_MembersInjector.injectMAdapter(instance, (WatchSportAdapter) mAdapterProvider.get());
    FWatchSportPresenter_MembersInjector.injectRxErrorHandler(instance,
        (RxErrorHandler) rxErrorHandlerProvider.get());
    return instance;
  }

  public static FWatchSportPresenter_Factory create(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider sportInfosProvider,
      Provider mAdapterProvider,
      Provider rxErrorHandlerProvider) {
    return new FWatchSportPresenter_Factory(modelProvider, rootViewProvider, sportInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  /**
   * This only runs the two-argument constructor. Code calling it directly gets a presenter whose
   * list, adapter and error handler are not assigned here, unlike the result of get().
   */
  public static FWatchSportPresenter newInstance(PubContract.Model model, FWatchSportContract.View rootView) {
    return new FWatchSportPresenter(model, rootView);
  }
}
