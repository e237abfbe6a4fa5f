/*
 * Produces RelativeLayout.LayoutParams for the temperature view by passing the provided view to
 * FTemperatureModule.provideLayoutParams and rejecting a null result.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.FTemperatureContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FTemperatureModule_ProvideLayoutParamsFactory implements Factory {
  private final Provider viewProvider;

  public FTemperatureModule_ProvideLayoutParamsFactory(
      Provider viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    // The view is cast but not read by the module, which returns new wrap-content params with zero
    // margins on each call.
    return provideLayoutParams((FTemperatureContract.View) viewProvider.get());
  }

  public static FTemperatureModule_ProvideLayoutParamsFactory create(
      Provider viewProvider) {
    return new FTemperatureModule_ProvideLayoutParamsFactory(viewProvider);
  }

  /**
   * Static, so the same null-checked params can be built without a factory.
   */
  public static RelativeLayout.LayoutParams provideLayoutParams(FTemperatureContract.View view) {
    return (RelativeLayout.LayoutParams) Preconditions.checkNotNull(FTemperatureModule.provideLayoutParams(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
