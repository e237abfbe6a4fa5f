/*
 * Builds a WatchSleepAdapter by taking a list of WatchSleep records and the view from two
 * providers and passing both to FWatchSleepModule.provideWatchSleepAdapter. Like the other
 * factories here, it rejects a null result with a NullPointerException and keeps no state beyond
 * its providers.
 */
package com.velritra.jianao.ccmp.module.watch;

import com.velritra.jianao.api.entity.pojo.WatchSleep;
import com.velritra.jianao.ccmp.contract.watch.FWatchSleepContract;
import com.velritra.jianao.ui.adapter.WatchSleepAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FWatchSleepModule_ProvideWatchSleepAdapterFactory implements Factory<WatchSleepAdapter> {
  private final Provider<List<WatchSleep>> datasProvider;

  private final Provider<FWatchSleepContract.View> viewProvider;

  public FWatchSleepModule_ProvideWatchSleepAdapterFactory(
      Provider<List<WatchSleep>> datasProvider, Provider<FWatchSleepContract.View> viewProvider) {
    this.datasProvider = datasProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public WatchSleepAdapter get() {
    // Java evaluates arguments left to right, so the list provider is queried before the view
    // provider. Each call asks both again and returns a new adapter.
    return Preconditions.checkNotNull(
        FWatchSleepModule.provideWatchSleepAdapter(datasProvider.get(), viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FWatchSleepModule_ProvideWatchSleepAdapterFactory create(
      Provider<List<WatchSleep>> datasProvider, Provider<FWatchSleepContract.View> viewProvider) {
    return new FWatchSleepModule_ProvideWatchSleepAdapterFactory(datasProvider, viewProvider);
  }

  /**
   * Proxies {@link FWatchSleepModule#provideWatchSleepAdapter(List, FWatchSleepContract.View)}.
   */
  public static WatchSleepAdapter provideWatchSleepAdapter(
      List<WatchSleep> datas, FWatchSleepContract.View view) {
    // Same call and null check as get(), for callers that hold the list and view directly.
    return Preconditions.checkNotNull(
        FWatchSleepModule.provideWatchSleepAdapter(datas, view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
