/*
 * Adapts FWatchHeartModule.provideLayoutParams to Dagger's Factory interface. It pulls the view
 * from its provider and returns wrap-content RelativeLayout params with zero margins. The static
 * proxy does the same for a caller that already holds the view.
 */
package com.velritra.jianao.ccmp.module.watch;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.watch.FWatchHeartContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FWatchHeartModule_ProvideLayoutParamsFactory implements Factory<RelativeLayout.LayoutParams> {
  private final Provider<FWatchHeartContract.View> viewProvider;

  public FWatchHeartModule_ProvideLayoutParamsFactory(Provider<FWatchHeartContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    // A new params object comes back per call, so two views never share one instance.
    return Preconditions.checkNotNull(
        FWatchHeartModule.provideLayoutParams(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the provider; the view is not requested until get() runs.
   */
  public static FWatchHeartModule_ProvideLayoutParamsFactory create(Provider<FWatchHeartContract.View> viewProvider) {
    return new FWatchHeartModule_ProvideLayoutParamsFactory(viewProvider);
  }

  /**
   * Proxies {@link FWatchHeartModule#provideLayoutParams(FWatchHeartContract.View)}.
   */
  public static RelativeLayout.LayoutParams provideLayoutParams(FWatchHeartContract.View view) {
    return Preconditions.checkNotNull(
        FWatchHeartModule.provideLayoutParams(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
