/*
 * Produces a BaseLinearLayoutManager for injection by taking the view from its provider on each
 * get() call and handing it, through the static method, to
 * FHomeRelativesModule.provideLayoutManager, which throws if the module returns null.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.FHomeRelativesContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FHomeRelativesModule_ProvideLayoutManagerFactory implements Factory {
  private final Provider viewProvider;

  public FHomeRelativesModule_ProvideLayoutManagerFactory(
      Provider viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseLinearLayoutManager get() {
    // A view bound under another type fails here with a ClassCastException, since the provider is
    // untyped.
    return provideLayoutManager((FHomeRelativesContract.View) viewProvider.get());
  }

  public static FHomeRelativesModule_ProvideLayoutManagerFactory create(
      Provider viewProvider) {
    return new FHomeRelativesModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static BaseLinearLayoutManager provideLayoutManager(FHomeRelativesContract.View view) {
    return (BaseLinearLayoutManager) Preconditions.checkNotNull(FHomeRelativesModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
