/*
 * Dagger factory that supplies RelativeLayout.LayoutParams for an FBloodPressureContract.View.
 * get() pulls the view from its provider on every call and passes it to the static
 * provideLayoutParams. That method delegates to FBloodPressureModule.provideLayoutParams and
 * throws a NullPointerException with the given message if the module returns null.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.FBloodPressureContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FBloodPressureModule_ProvideLayoutParamsFactory implements Factory<RelativeLayout.LayoutParams> {
  private final Provider<FBloodPressureContract.View> viewProvider;

  public FBloodPressureModule_ProvideLayoutParamsFactory(
      Provider<FBloodPressureContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    return provideLayoutParams(viewProvider.get());
  }

  public static FBloodPressureModule_ProvideLayoutParamsFactory create(
      Provider<FBloodPressureContract.View> viewProvider) {
    return new FBloodPressureModule_ProvideLayoutParamsFactory(viewProvider);
  }

  /**
   * Static, so generated component code can call it without holding a factory instance.
   */
  public static RelativeLayout.LayoutParams provideLayoutParams(FBloodPressureContract.View view) {
    return Preconditions.checkNotNull(
        FBloodPressureModule.provideLayoutParams(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
