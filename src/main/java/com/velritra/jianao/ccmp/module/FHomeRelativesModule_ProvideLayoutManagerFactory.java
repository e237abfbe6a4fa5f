package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.FHomeRelativesContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import r6.b_2;
import r6.d_2;

import s6.a_2;

/**
 * Supplies the relatives list's layout manager, built from whatever viewProvider returns.
 */
public final class FHomeRelativesModule_ProvideLayoutManagerFactory implements b_2 {
  private final a_2 viewProvider;

  public FHomeRelativesModule_ProvideLayoutManagerFactory(
      a_2 viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseLinearLayoutManager get() {
    // viewProvider.get() runs on every call. The cast fails unless it yields an
    // FHomeRelativesContract.View.
    return provideLayoutManager((FHomeRelativesContract.View) viewProvider.get());
  }

  public static FHomeRelativesModule_ProvideLayoutManagerFactory create(
      a_2 viewProvider) {
    return new FHomeRelativesModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static BaseLinearLayoutManager provideLayoutManager(FHomeRelativesContract.View view) {
    return (BaseLinearLayoutManager) d_2.c(FHomeRelativesModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
