/*
 * Supplies RelativeLayout.LayoutParams for the watch breath fragment. get() fetches the View and
 * calls FWatchBreathModule.provideLayoutParams, which returns new WRAP_CONTENT params with zero
 * margins.
 */
package com.velritra.jianao.ccmp.module.watch;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.watch.FWatchBreathContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FWatchBreathModule_ProvideLayoutParamsFactory implements Factory<RelativeLayout.LayoutParams> {
  private final Provider<FWatchBreathContract.View> viewProvider;

  public FWatchBreathModule_ProvideLayoutParamsFactory(
      Provider<FWatchBreathContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    // A separate params object comes back on each call, since the module method creates one each
    // time.
    return provideLayoutParams(viewProvider.get());
  }

  public static FWatchBreathModule_ProvideLayoutParamsFactory create(
      Provider<FWatchBreathContract.View> viewProvider) {
    return new FWatchBreathModule_ProvideLayoutParamsFactory(viewProvider);
  }

  public static RelativeLayout.LayoutParams provideLayoutParams(FWatchBreathContract.View view) {
    // The module never returns null as shown, so this check only guards against future changes to
    // it.
    return Preconditions.checkNotNull(FWatchBreathModule.provideLayoutParams(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
