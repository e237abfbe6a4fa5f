/*
 * Sets the three fields of FWatchTempturePresenter that its constructor does not take: the
 * temperature list, its adapter and the RxErrorHandler. injectMembers() pulls a fresh value from
 * each provider on every call and hands it to a static setter. The factory calls the same setters
 * right after construction, so both paths fill the fields identically.
 */
package com.velritra.jianao.ccmp.presenter.watch;

import com.velritra.jianao.api.entity.pojo.WatchTempture;
import com.velritra.jianao.ui.adapter.WatchTemptureAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FWatchTempturePresenter_MembersInjector implements MembersInjector<FWatchTempturePresenter> {
  private final Provider<List<WatchTempture>> tempertureInfosProvider;

  private final Provider<WatchTemptureAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public FWatchTempturePresenter_MembersInjector(
      Provider<List<WatchTempture>> tempertureInfosProvider,
      Provider<WatchTemptureAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.tempertureInfosProvider = tempertureInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector<FWatchTempturePresenter> create(
      Provider<List<WatchTempture>> tempertureInfosProvider,
      Provider<WatchTemptureAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new FWatchTempturePresenter_MembersInjector(tempertureInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  /**
   * Overwrites all three fields on every call, so injecting the same presenter twice replaces the
   * earlier values with whatever the providers return now.
   */
  @Override
  public void injectMembers(FWatchTempturePresenter instance) {
    injectTempertureInfos(instance, tempertureInfosProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, so tempertureInfos, like mAdapter and
   * rxErrorHandler, must not be private in the presenter.
   */
  public static void injectTempertureInfos(FWatchTempturePresenter instance,
      List<WatchTempture> tempertureInfos) {
    instance.tempertureInfos = tempertureInfos;
  }

  public static void injectMAdapter(FWatchTempturePresenter instance,
      WatchTemptureAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectRxErrorHandler(FWatchTempturePresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
