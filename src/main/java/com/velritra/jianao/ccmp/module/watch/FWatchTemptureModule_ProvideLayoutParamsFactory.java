/*
 * Supplies RelativeLayout.LayoutParams for the temperature screen. get() fetches the view from its
 * provider and hands it to FWatchTemptureModule.provideLayoutParams, which returns wrap-content
 * params with zero margins. A null result becomes a NullPointerException.
 */
package com.velritra.jianao.ccmp.module.watch;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.watch.FWatchTemptureContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FWatchTemptureModule_ProvideLayoutParamsFactory implements Factory<RelativeLayout.LayoutParams> {
  private final Provider<FWatchTemptureContract.View> viewProvider;

  public FWatchTemptureModule_ProvideLayoutParamsFactory(Provider<FWatchTemptureContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    // Each call yields a new LayoutParams object, so no two views share params through this
    // factory.
    return provideLayoutParams(viewProvider.get());
  }

  public static FWatchTemptureModule_ProvideLayoutParamsFactory create(
      Provider<FWatchTemptureContract.View> viewProvider) {
    return new FWatchTemptureModule_ProvideLayoutParamsFactory(viewProvider);
  }

  public static RelativeLayout.LayoutParams provideLayoutParams(FWatchTemptureContract.View view) {
    return Preconditions.checkNotNull(
        FWatchTemptureModule.provideLayoutParams(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
