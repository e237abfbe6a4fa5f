/*
 * Supplies RelativeLayout.LayoutParams on each get(). It fetches the FVentilatorContract.View and
 * passes it to FVentilatorModule.provideLayoutParams, which returns new wrap-content params with
 * zero margins. The static helper lets a caller that already holds the view skip the provider.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.FVentilatorContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FVentilatorModule_ProvideLayoutParamsFactory implements Factory<RelativeLayout.LayoutParams> {
  private final Provider<FVentilatorContract.View> viewProvider;

  public FVentilatorModule_ProvideLayoutParamsFactory(Provider<FVentilatorContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    return provideLayoutParams(viewProvider.get());
  }

  public static FVentilatorModule_ProvideLayoutParamsFactory create(Provider<FVentilatorContract.View> viewProvider) {
    return new FVentilatorModule_ProvideLayoutParamsFactory(viewProvider);
  }

  public static RelativeLayout.LayoutParams provideLayoutParams(
      FVentilatorContract.View view) {
    // checkNotNull throws NullPointerException with this message on a null result.
    return Preconditions.checkNotNull(FVentilatorModule.provideLayoutParams(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
