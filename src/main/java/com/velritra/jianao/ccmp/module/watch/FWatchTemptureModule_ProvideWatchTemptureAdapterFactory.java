/*
 * Supplies a WatchTemptureAdapter by fetching a WatchTempture list and the temperature view from
 * two providers and passing both to FWatchTemptureModule.provideWatchTemptureAdapter, which gives
 * both to the adapter. Each get() call asks both providers again instead of keeping earlier
 * results. A null adapter raises a NullPointerException.
 */
package com.velritra.jianao.ccmp.module.watch;

import com.velritra.jianao.api.entity.pojo.WatchTempture;
import com.velritra.jianao.ccmp.contract.watch.FWatchTemptureContract;
import com.velritra.jianao.ui.adapter.WatchTemptureAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FWatchTemptureModule_ProvideWatchTemptureAdapterFactory implements Factory<WatchTemptureAdapter> {
  /**
   * Provider of the list the adapter is built over. The list factory in this package returns a new
   * empty list each time.
   */
  private final Provider<List<WatchTempture>> datasProvider;

  private final Provider<FWatchTemptureContract.View> viewProvider;

  public FWatchTemptureModule_ProvideWatchTemptureAdapterFactory(
      Provider<List<WatchTempture>> datasProvider, Provider<FWatchTemptureContract.View> viewProvider) {
    this.datasProvider = datasProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public WatchTemptureAdapter get() {
    // The list is fetched before the view, and both reach the adapter's constructor.
    return provideWatchTemptureAdapter(datasProvider.get(), viewProvider.get());
  }

  public static FWatchTemptureModule_ProvideWatchTemptureAdapterFactory create(
      Provider<List<WatchTempture>> datasProvider, Provider<FWatchTemptureContract.View> viewProvider) {
    return new FWatchTemptureModule_ProvideWatchTemptureAdapterFactory(datasProvider, viewProvider);
  }

  /**
   * Static form for callers that already hold both arguments. It applies the same null check as
   * get().
   */
  public static WatchTemptureAdapter provideWatchTemptureAdapter(List<WatchTempture> datas,
      FWatchTemptureContract.View view) {
    return Preconditions.checkNotNull(
        FWatchTemptureModule.provideWatchTemptureAdapter(datas, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
