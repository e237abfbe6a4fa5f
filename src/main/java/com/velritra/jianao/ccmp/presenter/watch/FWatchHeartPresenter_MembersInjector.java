/*
 * Assigns FWatchHeartPresenter's three field-injected dependencies to an existing instance: the
 * WatchHeart list, the adapter and the RxErrorHandler. injectMembers pulls one value from each
 * provider per call. The static inject methods let FWatchHeartPresenter_Factory fill the same
 * fields with values it obtained itself. The writes are direct and unguarded, so the fields need
 * package visibility and a repeat call overwrites them.
 */
package com.velritra.jianao.ccmp.presenter.watch;

import com.velritra.jianao.api.entity.pojo.WatchHeart;
import com.velritra.jianao.ui.adapter.WatchHeartAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FWatchHeartPresenter_MembersInjector implements MembersInjector<FWatchHeartPresenter> {
  private final Provider<List<WatchHeart>> heartInfosProvider;

  private final Provider<WatchHeartAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public FWatchHeartPresenter_MembersInjector(Provider<List<WatchHeart>> heartInfosProvider,
      Provider<WatchHeartAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.heartInfosProvider = heartInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector<FWatchHeartPresenter> create(
      Provider<List<WatchHeart>> heartInfosProvider, Provider<WatchHeartAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new FWatchHeartPresenter_MembersInjector(heartInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(FWatchHeartPresenter instance) {
    // Each injection reads the providers again, so re-injecting can replace the list, adapter and
    // handler on a live presenter.
    injectHeartInfos(instance, heartInfosProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  public static void injectHeartInfos(FWatchHeartPresenter instance, List<WatchHeart> heartInfos) {
    // The given reference is stored as is, with no copy and no null check.
    instance.heartInfos = heartInfos;
  }

  public static void injectMAdapter(FWatchHeartPresenter instance, WatchHeartAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectRxErrorHandler(FWatchHeartPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // Called by both injectMembers and the factory's get(), so the handler is set the same way on
    // both paths.
    instance.rxErrorHandler = rxErrorHandler;
  }
}
