/*
 * Supplies RelativeLayout.LayoutParams for the steps screen. get() fetches the view from its
 * provider and passes it to FWatchStepsModule.provideLayoutParams, which returns wrap-content
 * params with zero margins. The null check turns a null result into a NullPointerException.
 */
package com.velritra.jianao.ccmp.module.watch;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.watch.FWatchStepsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FWatchStepsModule_ProvideLayoutParamsFactory implements Factory<RelativeLayout.LayoutParams> {
  private final Provider<FWatchStepsContract.View> viewProvider;

  public FWatchStepsModule_ProvideLayoutParamsFactory(Provider<FWatchStepsContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    // Each call yields a new LayoutParams object, so changes made to one view's params do not
    // reach another.
    return provideLayoutParams(viewProvider.get());
  }

  public static FWatchStepsModule_ProvideLayoutParamsFactory create(
      Provider<FWatchStepsContract.View> viewProvider) {
    return new FWatchStepsModule_ProvideLayoutParamsFactory(viewProvider);
  }

  public static RelativeLayout.LayoutParams provideLayoutParams(FWatchStepsContract.View view) {
    return Preconditions.checkNotNull(
        FWatchStepsModule.provideLayoutParams(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
