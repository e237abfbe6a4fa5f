package com.velritra.jianao.ccmp.presenter.watch;

import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.watch.FWatchSportContract;
import com.velritra.jianao.ui.adapter.WatchSportAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import r6.b_2;

import s6.a_2;

/**
 * Each get() builds a new presenter: constructor arguments first, then the three fields through
 * the members injector.
 */
public final class FWatchSportPresenter_Factory implements b_2 {
  private final a_2 modelProvider;

  private final a_2 rootViewProvider;

  private final a_2 sportInfosProvider;

  private final a_2 mAdapterProvider;

  private final a_2 rxErrorHandlerProvider;

  public FWatchSportPresenter_Factory(
      a_2 modelProvider,
      a_2 rootViewProvider,
      a_2 sportInfosProvider,
      a_2 mAdapterProvider,
      a_2 rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.sportInfosProvider = sportInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public FWatchSportPresenter get() {
    // The casts are unchecked until here, so a provider yielding the wrong type throws
    // ClassCastException on this line.
    FWatchSportPresenter instance = newInstance((PubContract.Model) modelProvider.get(),
        (FWatchSportContract.View) rootViewProvider.get());
    // Fields are set only after construction, so the presenter constructor must not rely on
    // sportInfos, mAdapter or rxErrorHandler.
    FWatchSportPresenter_MembersInjector.injectSportInfos(instance, (List) sportInfosProvider.get());
    FWatchSportPresenter_MembersInjector.injectMAdapter(instance, (WatchSportAdapter) mAdapterProvider.get());
    FWatchSportPresenter_MembersInjector.injectRxErrorHandler(instance,
        (RxErrorHandler) rxErrorHandlerProvider.get());
    return instance;
  }

  public static FWatchSportPresenter_Factory create(
      a_2 modelProvider,
      a_2 rootViewProvider,
      a_2 sportInfosProvider,
      a_2 mAdapterProvider,
      a_2 rxErrorHandlerProvider) {
    return new FWatchSportPresenter_Factory(modelProvider, rootViewProvider, sportInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  /**
   * Does no field injection; the presenter it returns still lacks those three fields.
   */
  public static FWatchSportPresenter newInstance(PubContract.Model model, FWatchSportContract.View rootView) {
    return new FWatchSportPresenter(model, rootView);
  }
}
