/*
 * Produces RelativeLayout.LayoutParams for injection: get() reads the view from its provider, and
 * the static provideLayoutParams passes it to FHomeRelativesModule and throws a
 * NullPointerException with the given message if the module returns null.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.FHomeRelativesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FHomeRelativesModule_ProvideLayoutParamsFactory implements Factory {
  private final Provider viewProvider;

  public FHomeRelativesModule_ProvideLayoutParamsFactory(
      Provider viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    return provideLayoutParams((FHomeRelativesContract.View) viewProvider.get());
  }

  public static FHomeRelativesModule_ProvideLayoutParamsFactory create(
      Provider viewProvider) {
    return new FHomeRelativesModule_ProvideLayoutParamsFactory(viewProvider);
  }

  /**
   * Callable without a factory instance, so code that already holds the view can build the params
   * directly with the same null check.
   */
  public static RelativeLayout.LayoutParams provideLayoutParams(FHomeRelativesContract.View view) {
    return (RelativeLayout.LayoutParams) Preconditions.checkNotNull(FHomeRelativesModule.provideLayoutParams(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
