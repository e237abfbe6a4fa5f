package com.velritra.jianao.ccmp.module;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.ccmp.contract.FThermometerContract;

import r6.b_2;
import r6.d_2;

import s6.a_2;

/**
 * Supplies a new divider for each get() from whatever view viewProvider returns.
 */
public final class FThermometerModule_ProvideDividerItemDecorationFactory implements b_2 {
  private final a_2 viewProvider;

  public FThermometerModule_ProvideDividerItemDecorationFactory(
      a_2 viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DividerItemDecoration get() {
    // The cast throws a ClassCastException unless viewProvider yields an
    // FThermometerContract.View.
    return provideDividerItemDecoration((FThermometerContract.View) viewProvider.get());
  }

  public static FThermometerModule_ProvideDividerItemDecorationFactory create(
      a_2 viewProvider) {
    return new FThermometerModule_ProvideDividerItemDecorationFactory(viewProvider);
  }

  public static DividerItemDecoration provideDividerItemDecoration(
      FThermometerContract.View view) {
    return (DividerItemDecoration) d_2.c(FThermometerModule.provideDividerItemDecoration(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
