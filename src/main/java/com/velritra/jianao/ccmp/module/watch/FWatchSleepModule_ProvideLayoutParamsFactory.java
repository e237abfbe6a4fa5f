/*
 * Adapts FWatchSleepModule.provideLayoutParams to Dagger's Factory interface. It pulls the view
 * from its provider and returns wrap-content RelativeLayout params with zero margins. The static
 * proxy does the same for a caller already holding the view.
 */
package com.velritra.jianao.ccmp.module.watch;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.watch.FWatchSleepContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FWatchSleepModule_ProvideLayoutParamsFactory implements Factory<RelativeLayout.LayoutParams> {
  private final Provider<FWatchSleepContract.View> viewProvider;

  public FWatchSleepModule_ProvideLayoutParamsFactory(Provider<FWatchSleepContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    // A new params object comes back per call, so two views never share one instance.
    return Preconditions.checkNotNull(
        FWatchSleepModule.provideLayoutParams(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the provider; the view is not requested until get() runs.
   */
  public static FWatchSleepModule_ProvideLayoutParamsFactory create(Provider<FWatchSleepContract.View> viewProvider) {
    return new FWatchSleepModule_ProvideLayoutParamsFactory(viewProvider);
  }

  /**
   * Proxies {@link FWatchSleepModule#provideLayoutParams(FWatchSleepContract.View)}.
   */
  public static RelativeLayout.LayoutParams provideLayoutParams(FWatchSleepContract.View view) {
    return Preconditions.checkNotNull(
        FWatchSleepModule.provideLayoutParams(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
