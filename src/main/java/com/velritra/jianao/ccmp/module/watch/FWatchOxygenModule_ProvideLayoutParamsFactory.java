/*
 * Adapts FWatchOxygenModule.provideLayoutParams to Dagger's Factory interface. It takes the view
 * from its provider and returns wrap-content RelativeLayout params with all four margins set to
 * zero. The static proxy gives the same result to a caller that already has the view.
 */
package com.velritra.jianao.ccmp.module.watch;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.watch.FWatchOxygenContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FWatchOxygenModule_ProvideLayoutParamsFactory implements Factory<RelativeLayout.LayoutParams> {
  private final Provider<FWatchOxygenContract.View> viewProvider;

  public FWatchOxygenModule_ProvideLayoutParamsFactory(Provider<FWatchOxygenContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    // Each call produces its own params object, so layouts never share one instance.
    return Preconditions.checkNotNull(
        FWatchOxygenModule.provideLayoutParams(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the provider only; no view is fetched until get() is called.
   */
  public static FWatchOxygenModule_ProvideLayoutParamsFactory create(Provider<FWatchOxygenContract.View> viewProvider) {
    return new FWatchOxygenModule_ProvideLayoutParamsFactory(viewProvider);
  }

  /**
   * Proxies {@link FWatchOxygenModule#provideLayoutParams(FWatchOxygenContract.View)}.
   */
  public static RelativeLayout.LayoutParams provideLayoutParams(FWatchOxygenContract.View view) {
    return Preconditions.checkNotNull(
        FWatchOxygenModule.provideLayoutParams(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
