package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.FHomeRelativesContract;

import r6.b_2;
import r6.d_2;

import s6.a_2;

/**
 * Supplies RelativeLayout params from the view that viewProvider returns.
 */
public final class FHomeRelativesModule_ProvideLayoutParamsFactory implements b_2 {
  private final a_2 viewProvider;

  public FHomeRelativesModule_ProvideLayoutParamsFactory(
      a_2 viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    // viewProvider.get() runs on every call. A value that is not an FHomeRelativesContract.View
    // fails at this cast.
    return provideLayoutParams((FHomeRelativesContract.View) viewProvider.get());
  }

  public static FHomeRelativesModule_ProvideLayoutParamsFactory create(
      a_2 viewProvider) {
    return new FHomeRelativesModule_ProvideLayoutParamsFactory(viewProvider);
  }

  public static RelativeLayout.LayoutParams provideLayoutParams(FHomeRelativesContract.View view) {
    return (RelativeLayout.LayoutParams) d_2.c(FHomeRelativesModule.provideLayoutParams(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
