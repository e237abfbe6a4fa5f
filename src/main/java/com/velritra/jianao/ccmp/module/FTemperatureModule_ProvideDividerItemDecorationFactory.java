package com.velritra.jianao.ccmp.module;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.ccmp.contract.FTemperatureContract;

import r6.b_2;
import r6.d_2;

import s6.a_2;

public final class FTemperatureModule_ProvideDividerItemDecorationFactory implements b_2 {
  private final a_2 viewProvider;

  public FTemperatureModule_ProvideDividerItemDecorationFactory(
      a_2 viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DividerItemDecoration get() {
    // viewProvider.get() runs per call, so each call makes a new decoration for the current view.
    // The cast fails unless the value is an FTemperatureContract.View.
    return provideDividerItemDecoration((FTemperatureContract.View) viewProvider.get());
  }

  public static FTemperatureModule_ProvideDividerItemDecorationFactory create(
      a_2 viewProvider) {
    return new FTemperatureModule_ProvideDividerItemDecorationFactory(viewProvider);
  }

  public static DividerItemDecoration provideDividerItemDecoration(
      FTemperatureContract.View view) {
    return (DividerItemDecoration) d_2.c(FTemperatureModule.provideDividerItemDecoration(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
