/*
 * Supplies RelativeLayout.LayoutParams on each get(). The view is fetched from the stored provider
 * at call time and passed to FThermometerModule.provideLayoutParams through the static helper,
 * which turns a null result into a NullPointerException. Nothing is cached here, so each call gets
 * whatever the module method builds.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.FThermometerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FThermometerModule_ProvideLayoutParamsFactory implements Factory<RelativeLayout.LayoutParams> {
  private final Provider<FThermometerContract.View> viewProvider;

  public FThermometerModule_ProvideLayoutParamsFactory(Provider<FThermometerContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    return provideLayoutParams(viewProvider.get());
  }

  public static FThermometerModule_ProvideLayoutParamsFactory create(Provider<FThermometerContract.View> viewProvider) {
    return new FThermometerModule_ProvideLayoutParamsFactory(viewProvider);
  }

  public static RelativeLayout.LayoutParams provideLayoutParams(
      FThermometerContract.View view) {
    // The static form lets a caller that already holds the view build the params without a
    // provider.
    return Preconditions.checkNotNull(FThermometerModule.provideLayoutParams(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
