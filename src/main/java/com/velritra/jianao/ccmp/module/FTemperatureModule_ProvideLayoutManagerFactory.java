package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.FTemperatureContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import r6.b_2;
import r6.d_2;

import s6.a_2;

public final class FTemperatureModule_ProvideLayoutManagerFactory implements b_2 {
  /**
   * The layout manager is built from getContext(), not the activity. That context is null until
   * the fragment is attached.
   */
  private final a_2 viewProvider;

  public FTemperatureModule_ProvideLayoutManagerFactory(
      a_2 viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseLinearLayoutManager get() {
    // The cast throws a ClassCastException if viewProvider yields something other than an
    // FTemperatureContract.View.
    return provideLayoutManager((FTemperatureContract.View) viewProvider.get());
  }

  public static FTemperatureModule_ProvideLayoutManagerFactory create(
      a_2 viewProvider) {
    return new FTemperatureModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static BaseLinearLayoutManager provideLayoutManager(FTemperatureContract.View view) {
    return (BaseLinearLayoutManager) d_2.c(FTemperatureModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
