/*
 * Supplies RelativeLayout.LayoutParams on each get(). It fetches the view from the provider and
 * passes it to FThermometerV3_5Module.provideLayoutParams, which returns new wrap-content params
 * with zero margins. Each call yields a fresh params object, so one caller can change its params
 * without touching another's.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.FThermometerV3_5Contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FThermometerV3_5Module_ProvideLayoutParamsFactory implements Factory<RelativeLayout.LayoutParams> {
  private final Provider<FThermometerV3_5Contract.View> viewProvider;

  public FThermometerV3_5Module_ProvideLayoutParamsFactory(Provider<FThermometerV3_5Contract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    return provideLayoutParams(viewProvider.get());
  }

  public static FThermometerV3_5Module_ProvideLayoutParamsFactory create(Provider<FThermometerV3_5Contract.View> viewProvider) {
    return new FThermometerV3_5Module_ProvideLayoutParamsFactory(viewProvider);
  }

  public static RelativeLayout.LayoutParams provideLayoutParams(
      FThermometerV3_5Contract.View view) {
    // The view is passed through even though the module method does not read it.
    return Preconditions.checkNotNull(FThermometerV3_5Module.provideLayoutParams(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
