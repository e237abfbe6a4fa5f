/*
 * Supplies a WatchSportAdapter by taking a WatchSport list and the sport view from two providers
 * and passing both to FWatchSportModule.provideWatchSportAdapter. Every get() call asks each
 * provider again, so whether the list and view are shared between calls depends on how those
 * providers are bound. If the module method returns null, the null check raises a
 * NullPointerException with the message below.
 */
package com.velritra.jianao.ccmp.module.watch;

import com.velritra.jianao.api.entity.pojo.WatchSport;
import com.velritra.jianao.ccmp.contract.watch.FWatchSportContract;
import com.velritra.jianao.ui.adapter.WatchSportAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FWatchSportModule_ProvideWatchSportAdapterFactory implements Factory<WatchSportAdapter> {
  /**
   * Gives the list the adapter is built over. It is read on each get() call, not stored.
   */
  private final Provider<List<WatchSport>> datasProvider;

  private final Provider<FWatchSportContract.View> viewProvider;

  public FWatchSportModule_ProvideWatchSportAdapterFactory(
      Provider<List<WatchSport>> datasProvider, Provider<FWatchSportContract.View> viewProvider) {
    this.datasProvider = datasProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public WatchSportAdapter get() {
    return provideWatchSportAdapter(datasProvider.get(), viewProvider.get());
  }

  public static FWatchSportModule_ProvideWatchSportAdapterFactory create(
      Provider<List<WatchSport>> datasProvider, Provider<FWatchSportContract.View> viewProvider) {
    return new FWatchSportModule_ProvideWatchSportAdapterFactory(datasProvider, viewProvider);
  }

  /**
   * Static form for callers that already hold the list and view. It applies the same null check as
   * get().
   */
  public static WatchSportAdapter provideWatchSportAdapter(List<WatchSport> datas, FWatchSportContract.View view) {
    return Preconditions.checkNotNull(
        FWatchSportModule.provideWatchSportAdapter(datas, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
