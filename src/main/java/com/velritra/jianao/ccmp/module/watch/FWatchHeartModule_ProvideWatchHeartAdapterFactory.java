/*
 * Builds a WatchHeartAdapter by taking a list of WatchHeart records and the view from two
 * providers and passing both to FWatchHeartModule.provideWatchHeartAdapter. Like the other
 * factories here, it rejects a null result with a NullPointerException and keeps no state beyond
 * its providers.
 */
package com.velritra.jianao.ccmp.module.watch;

import com.velritra.jianao.api.entity.pojo.WatchHeart;
import com.velritra.jianao.ccmp.contract.watch.FWatchHeartContract;
import com.velritra.jianao.ui.adapter.WatchHeartAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FWatchHeartModule_ProvideWatchHeartAdapterFactory implements Factory<WatchHeartAdapter> {
  private final Provider<List<WatchHeart>> datasProvider;

  private final Provider<FWatchHeartContract.View> viewProvider;

  public FWatchHeartModule_ProvideWatchHeartAdapterFactory(
      Provider<List<WatchHeart>> datasProvider, Provider<FWatchHeartContract.View> viewProvider) {
    this.datasProvider = datasProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public WatchHeartAdapter get() {
    // Java evaluates arguments left to right, so the list provider is queried before the view
    // provider. Each call asks both again and returns a new adapter.
    return Preconditions.checkNotNull(
        FWatchHeartModule.provideWatchHeartAdapter(datasProvider.get(), viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FWatchHeartModule_ProvideWatchHeartAdapterFactory create(
      Provider<List<WatchHeart>> datasProvider, Provider<FWatchHeartContract.View> viewProvider) {
    return new FWatchHeartModule_ProvideWatchHeartAdapterFactory(datasProvider, viewProvider);
  }

  /**
   * Proxies {@link FWatchHeartModule#provideWatchHeartAdapter(List, FWatchHeartContract.View)}.
   */
  public static WatchHeartAdapter provideWatchHeartAdapter(
      List<WatchHeart> datas, FWatchHeartContract.View view) {
    // Same call and null check as get(), for callers that hold the list and view directly.
    return Preconditions.checkNotNull(
        FWatchHeartModule.provideWatchHeartAdapter(datas, view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
