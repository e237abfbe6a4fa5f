/*
 * Builds a fully injected FWatchTempturePresenter for Dagger: get() constructs it from a model and
 * a root view, then fills three more fields through the members injector's static setters. Each
 * get() call makes a new presenter and calls each of the five providers once, so any reuse of
 * values depends on the providers themselves. create() only wraps the providers, and newInstance()
 * is the bare constructor call that get() uses.
 */
package com.velritra.jianao.ccmp.presenter.watch;

import com.velritra.jianao.api.entity.pojo.WatchTempture;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.watch.FWatchTemptureContract;
import com.velritra.jianao.ui.adapter.WatchTemptureAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FWatchTempturePresenter_Factory implements Factory<FWatchTempturePresenter> {
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<FWatchTemptureContract.View> rootViewProvider;

  private final Provider<List<WatchTempture>> tempertureInfosProvider;

  private final Provider<WatchTemptureAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public FWatchTempturePresenter_Factory(
      Provider<PubContract.Model> modelProvider,
      Provider<FWatchTemptureContract.View> rootViewProvider,
      Provider<List<WatchTempture>> tempertureInfosProvider,
      Provider<WatchTemptureAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.tempertureInfosProvider = tempertureInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public FWatchTempturePresenter get() {
    // Constructor injection comes first, so tempertureInfos, mAdapter and rxErrorHandler are still
    // unset while the constructor runs and must not be read there.
    FWatchTempturePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Field injection follows the members injector's order: the list, then the adapter, then the
    // error handler.
    FWatchTempturePresenter_MembersInjector.injectTempertureInfos(instance, tempertureInfosProvider.get());
    FWatchTempturePresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    FWatchTempturePresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static FWatchTempturePresenter_Factory create(
      Provider<PubContract.Model> modelProvider,
      Provider<FWatchTemptureContract.View> rootViewProvider,
      Provider<List<WatchTempture>> tempertureInfosProvider,
      Provider<WatchTemptureAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new FWatchTempturePresenter_Factory(modelProvider, rootViewProvider, tempertureInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  /**
   * Builds the presenter without field injection, so a caller using it directly must set the three
   * injected fields itself.
   */
  public static FWatchTempturePresenter newInstance(PubContract.Model model,
      FWatchTemptureContract.View rootView) {
    return new FWatchTempturePresenter(model, rootView);
  }
}
