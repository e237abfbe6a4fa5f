/*
 * Puts the three field-injected dependencies of FWatchOxygenPresenter onto an existing instance:
 * the WatchOxygen list, the adapter and the RxErrorHandler. injectMembers takes one value from
 * each provider per call. The static inject methods are also called by
 * FWatchOxygenPresenter_Factory with values it fetched itself. Fields are assigned directly, so
 * they must be package-visible, and injecting again overwrites them.
 */
package com.velritra.jianao.ccmp.presenter.watch;

import com.velritra.jianao.api.entity.pojo.WatchOxygen;
import com.velritra.jianao.ui.adapter.WatchOxygenAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FWatchOxygenPresenter_MembersInjector implements MembersInjector<FWatchOxygenPresenter> {
  private final Provider<List<WatchOxygen>> oxygenInfosProvider;

  private final Provider<WatchOxygenAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public FWatchOxygenPresenter_MembersInjector(Provider<List<WatchOxygen>> oxygenInfosProvider,
      Provider<WatchOxygenAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.oxygenInfosProvider = oxygenInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector<FWatchOxygenPresenter> create(
      Provider<List<WatchOxygen>> oxygenInfosProvider,
      Provider<WatchOxygenAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new FWatchOxygenPresenter_MembersInjector(oxygenInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(FWatchOxygenPresenter instance) {
    // Providers are consulted on each injection, so repeating it may swap in a different list,
    // adapter or handler.
    injectOxygenInfos(instance, oxygenInfosProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  public static void injectOxygenInfos(FWatchOxygenPresenter instance,
      List<WatchOxygen> oxygenInfos) {
    // Stores the given list reference unchanged; neither null nor sharing is checked.
    instance.oxygenInfos = oxygenInfos;
  }

  public static void injectMAdapter(FWatchOxygenPresenter instance, WatchOxygenAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectRxErrorHandler(FWatchOxygenPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // Shared by injectMembers and the factory, so both set the error handler identically.
    instance.rxErrorHandler = rxErrorHandler;
  }
}
