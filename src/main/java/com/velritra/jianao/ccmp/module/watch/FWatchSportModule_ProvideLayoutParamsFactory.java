/*
 * Adapts FWatchSportModule.provideLayoutParams to Dagger's Factory interface. It pulls the view
 * from its provider and returns wrap-content RelativeLayout params with zero margins. The static
 * proxy does the same for a caller that already holds the view.
 */
package com.velritra.jianao.ccmp.module.watch;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.watch.FWatchSportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FWatchSportModule_ProvideLayoutParamsFactory implements Factory<RelativeLayout.LayoutParams> {
  private final Provider<FWatchSportContract.View> viewProvider;

  public FWatchSportModule_ProvideLayoutParamsFactory(Provider<FWatchSportContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    // A new params object comes back per call, so two views never share one instance.
    return Preconditions.checkNotNull(
        FWatchSportModule.provideLayoutParams(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the provider; the view is not requested until get() runs.
   */
  public static FWatchSportModule_ProvideLayoutParamsFactory create(Provider<FWatchSportContract.View> viewProvider) {
    return new FWatchSportModule_ProvideLayoutParamsFactory(viewProvider);
  }

  /**
   * Proxies {@link FWatchSportModule#provideLayoutParams(FWatchSportContract.View)}.
   */
  public static RelativeLayout.LayoutParams provideLayoutParams(FWatchSportContract.View view) {
    return Preconditions.checkNotNull(
        FWatchSportModule.provideLayoutParams(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
