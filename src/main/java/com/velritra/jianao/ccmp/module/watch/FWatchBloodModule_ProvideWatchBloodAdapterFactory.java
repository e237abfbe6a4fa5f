/*
 * Supplies the WatchBloodAdapter for the watch blood fragment. get() resolves the WatchBlood list
 * and the View, and FWatchBloodModule.provideWatchBloodAdapter constructs the adapter from both.
 * The list usually comes from FWatchBloodModule_ProvideWatchBloodListFactory, which gives a new
 * empty ArrayList.
 */
package com.velritra.jianao.ccmp.module.watch;

import com.velritra.jianao.api.entity.pojo.WatchBlood;
import com.velritra.jianao.ccmp.contract.watch.FWatchBloodContract;
import com.velritra.jianao.ui.adapter.WatchBloodAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FWatchBloodModule_ProvideWatchBloodAdapterFactory implements Factory<WatchBloodAdapter> {
  /**
   * Provides the WatchBlood list handed to the adapter as its data.
   */
  private final Provider<List<WatchBlood>> datasProvider;

  private final Provider<FWatchBloodContract.View> viewProvider;

  public FWatchBloodModule_ProvideWatchBloodAdapterFactory(
      Provider<List<WatchBlood>> datasProvider,
      Provider<FWatchBloodContract.View> viewProvider) {
    this.datasProvider = datasProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public WatchBloodAdapter get() {
    // The list is resolved before the View, matching the adapter's constructor order; both lookups
    // repeat on every call.
    return provideWatchBloodAdapter(datasProvider.get(), viewProvider.get());
  }

  public static FWatchBloodModule_ProvideWatchBloodAdapterFactory create(
      Provider<List<WatchBlood>> datasProvider, Provider<FWatchBloodContract.View> viewProvider) {
    return new FWatchBloodModule_ProvideWatchBloodAdapterFactory(datasProvider, viewProvider);
  }

  public static WatchBloodAdapter provideWatchBloodAdapter(List<WatchBlood> datas,
      FWatchBloodContract.View view) {
    // A null adapter from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(FWatchBloodModule.provideWatchBloodAdapter(datas, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
