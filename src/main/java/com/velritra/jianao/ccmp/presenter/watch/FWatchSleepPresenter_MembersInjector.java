/*
 * Sets three fields of an FWatchSleepPresenter (a WatchSleep list, a WatchSleepAdapter and an
 * RxErrorHandler) through Dagger's MembersInjector interface. The constructor or create stores one
 * Provider per field. Each injectMembers call asks every provider for a value and passes it to a
 * static setter, which writes it straight into the presenter.
 */
package com.velritra.jianao.ccmp.presenter.watch;

import com.velritra.jianao.api.entity.pojo.WatchSleep;
import com.velritra.jianao.ui.adapter.WatchSleepAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FWatchSleepPresenter_MembersInjector
    implements MembersInjector<FWatchSleepPresenter> {
  /**
   * Each injectMembers call invokes get() again, so whether presenters share one list depends on
   * the provider's scope.
   */
  private final Provider<List<WatchSleep>> tempertureInfosProvider;

  private final Provider<WatchSleepAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public FWatchSleepPresenter_MembersInjector(
      Provider<List<WatchSleep>> tempertureInfosProvider,
      Provider<WatchSleepAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.tempertureInfosProvider = tempertureInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector<FWatchSleepPresenter> create(
      Provider<List<WatchSleep>> tempertureInfosProvider,
      Provider<WatchSleepAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new FWatchSleepPresenter_MembersInjector(
        tempertureInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(FWatchSleepPresenter instance) {
    // Fields are filled in list, adapter, handler order; if a provider's get throws, the fields
    // before it stay set and the later ones are left untouched.
    injectTempertureInfos(instance, tempertureInfosProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  public static void injectTempertureInfos(
      FWatchSleepPresenter instance, List<WatchSleep> tempertureInfos) {
    // This is a plain assignment with no null check, so a null from the provider is stored as is.
    instance.tempertureInfos = tempertureInfos;
  }

  public static void injectMAdapter(
      FWatchSleepPresenter instance, WatchSleepAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectRxErrorHandler(
      FWatchSleepPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
