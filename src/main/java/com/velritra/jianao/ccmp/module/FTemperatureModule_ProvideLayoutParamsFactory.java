package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.FTemperatureContract;

import r6.b_2;
import r6.d_2;

import s6.a_2;

public final class FTemperatureModule_ProvideLayoutParamsFactory implements b_2 {
  private final a_2 viewProvider;

  public FTemperatureModule_ProvideLayoutParamsFactory(
      a_2 viewProvider) {
    this.viewProvider = viewProvider;
  }

  /**
   * Each call yields new params with zero margins and WRAP_CONTENT in both dimensions.
   */
  @Override
  public RelativeLayout.LayoutParams get() {
    return provideLayoutParams((FTemperatureContract.View) viewProvider.get());
  }

  public static FTemperatureModule_ProvideLayoutParamsFactory create(
      a_2 viewProvider) {
    return new FTemperatureModule_ProvideLayoutParamsFactory(viewProvider);
  }

  public static RelativeLayout.LayoutParams provideLayoutParams(FTemperatureContract.View view) {
    return (RelativeLayout.LayoutParams) d_2.c(FTemperatureModule.provideLayoutParams(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
