/*
 * Supplies the WatchBreathAdapter for the watch breath fragment. get() resolves the WatchBreath
 * list and the View, and FWatchBreathModule.provideWatchBreathAdapter constructs the adapter from
 * both. The list typically comes from FWatchBreathModule_ProvideWatchBreathListFactory as a new
 * empty ArrayList.
 */
package com.velritra.jianao.ccmp.module.watch;

import com.velritra.jianao.api.entity.pojo.WatchBreath;
import com.velritra.jianao.ccmp.contract.watch.FWatchBreathContract;
import com.velritra.jianao.ui.adapter.WatchBreathAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FWatchBreathModule_ProvideWatchBreathAdapterFactory implements Factory<WatchBreathAdapter> {
  /**
   * Provides the WatchBreath list that becomes the adapter's data.
   */
  private final Provider<List<WatchBreath>> datasProvider;

  private final Provider<FWatchBreathContract.View> viewProvider;

  public FWatchBreathModule_ProvideWatchBreathAdapterFactory(
      Provider<List<WatchBreath>> datasProvider,
      Provider<FWatchBreathContract.View> viewProvider) {
    this.datasProvider = datasProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public WatchBreathAdapter get() {
    // The list is resolved first and the View second, matching the module method's parameter
    // order; both lookups repeat on every call.
    return provideWatchBreathAdapter(datasProvider.get(), viewProvider.get());
  }

  public static FWatchBreathModule_ProvideWatchBreathAdapterFactory create(
      Provider<List<WatchBreath>> datasProvider, Provider<FWatchBreathContract.View> viewProvider) {
    return new FWatchBreathModule_ProvideWatchBreathAdapterFactory(datasProvider, viewProvider);
  }

  public static WatchBreathAdapter provideWatchBreathAdapter(List<WatchBreath> datas,
      FWatchBreathContract.View view) {
    // A null adapter from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(FWatchBreathModule.provideWatchBreathAdapter(datas, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
