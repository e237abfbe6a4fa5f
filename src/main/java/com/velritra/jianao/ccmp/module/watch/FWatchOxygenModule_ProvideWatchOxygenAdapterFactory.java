/*
 * Builds a WatchOxygenAdapter by fetching a WatchOxygen list and the view from two providers and
 * handing both to FWatchOxygenModule.provideWatchOxygenAdapter. As with the other factories here,
 * a null result raises a NullPointerException, and the only state held is the two providers.
 */
package com.velritra.jianao.ccmp.module.watch;

import com.velritra.jianao.api.entity.pojo.WatchOxygen;
import com.velritra.jianao.ccmp.contract.watch.FWatchOxygenContract;
import com.velritra.jianao.ui.adapter.WatchOxygenAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FWatchOxygenModule_ProvideWatchOxygenAdapterFactory implements Factory<WatchOxygenAdapter> {
  private final Provider<List<WatchOxygen>> datasProvider;

  private final Provider<FWatchOxygenContract.View> viewProvider;

  public FWatchOxygenModule_ProvideWatchOxygenAdapterFactory(
      Provider<List<WatchOxygen>> datasProvider, Provider<FWatchOxygenContract.View> viewProvider) {
    this.datasProvider = datasProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public WatchOxygenAdapter get() {
    // Arguments are evaluated left to right, so the list provider is asked before the view
    // provider. Every call queries both again and yields a new adapter.
    return Preconditions.checkNotNull(
        FWatchOxygenModule.provideWatchOxygenAdapter(datasProvider.get(), viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FWatchOxygenModule_ProvideWatchOxygenAdapterFactory create(
      Provider<List<WatchOxygen>> datasProvider, Provider<FWatchOxygenContract.View> viewProvider) {
    return new FWatchOxygenModule_ProvideWatchOxygenAdapterFactory(datasProvider, viewProvider);
  }

  /**
   * Proxies {@link FWatchOxygenModule#provideWatchOxygenAdapter(List, FWatchOxygenContract.View)}.
   */
  public static WatchOxygenAdapter provideWatchOxygenAdapter(
      List<WatchOxygen> datas, FWatchOxygenContract.View view) {
    // Performs the same module call and null check as get(), for callers that already hold the
    // list and view.
    return Preconditions.checkNotNull(
        FWatchOxygenModule.provideWatchOxygenAdapter(datas, view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
