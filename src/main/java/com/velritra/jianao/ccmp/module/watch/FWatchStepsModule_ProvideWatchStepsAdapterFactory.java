/*
 * Supplies a WatchStepsAdapter by taking a WatchSteps list and the steps view from two providers
 * and passing them to FWatchStepsModule.provideWatchStepsAdapter. Every get() call asks both
 * providers again instead of keeping what they returned before. A null adapter from the module
 * method raises a NullPointerException.
 */
package com.velritra.jianao.ccmp.module.watch;

import com.velritra.jianao.api.entity.pojo.WatchSteps;
import com.velritra.jianao.ccmp.contract.watch.FWatchStepsContract;
import com.velritra.jianao.ui.adapter.WatchStepsAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FWatchStepsModule_ProvideWatchStepsAdapterFactory implements Factory<WatchStepsAdapter> {
  /**
   * Provider of the list the adapter is built over. The list factory in this package returns a new
   * empty list each time.
   */
  private final Provider<List<WatchSteps>> datasProvider;

  private final Provider<FWatchStepsContract.View> viewProvider;

  public FWatchStepsModule_ProvideWatchStepsAdapterFactory(
      Provider<List<WatchSteps>> datasProvider, Provider<FWatchStepsContract.View> viewProvider) {
    this.datasProvider = datasProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public WatchStepsAdapter get() {
    // The list is fetched before the view, and neither is stored between calls.
    return provideWatchStepsAdapter(datasProvider.get(), viewProvider.get());
  }

  public static FWatchStepsModule_ProvideWatchStepsAdapterFactory create(
      Provider<List<WatchSteps>> datasProvider, Provider<FWatchStepsContract.View> viewProvider) {
    return new FWatchStepsModule_ProvideWatchStepsAdapterFactory(datasProvider, viewProvider);
  }

  /**
   * Static form for callers that already hold both arguments. It applies the same null check as
   * get().
   */
  public static WatchStepsAdapter provideWatchStepsAdapter(List<WatchSteps> datas,
      FWatchStepsContract.View view) {
    return Preconditions.checkNotNull(
        FWatchStepsModule.provideWatchStepsAdapter(datas, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
