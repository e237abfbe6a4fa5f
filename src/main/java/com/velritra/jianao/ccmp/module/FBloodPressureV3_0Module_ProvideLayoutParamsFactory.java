/*
 * Dagger factory for wrap-content RelativeLayout.LayoutParams with zero margins, built by
 * FBloodPressureV3_0Module.provideLayoutParams. get() still resolves the view provider even though
 * the module method does not read the view, so that provider must be able to supply a view.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.FBloodPressureV3_0Contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FBloodPressureV3_0Module_ProvideLayoutParamsFactory implements Factory<RelativeLayout.LayoutParams> {
  private final Provider<FBloodPressureV3_0Contract.View> viewProvider;

  public FBloodPressureV3_0Module_ProvideLayoutParamsFactory(
      Provider<FBloodPressureV3_0Contract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    return provideLayoutParams(viewProvider.get());
  }

  public static FBloodPressureV3_0Module_ProvideLayoutParamsFactory create(
      Provider<FBloodPressureV3_0Contract.View> viewProvider) {
    return new FBloodPressureV3_0Module_ProvideLayoutParamsFactory(viewProvider);
  }

  /**
   * Throws a NullPointerException with this message if the module ever returns null.
   */
  public static RelativeLayout.LayoutParams provideLayoutParams(FBloodPressureV3_0Contract.View view) {
    return Preconditions.checkNotNull(
        FBloodPressureV3_0Module.provideLayoutParams(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
