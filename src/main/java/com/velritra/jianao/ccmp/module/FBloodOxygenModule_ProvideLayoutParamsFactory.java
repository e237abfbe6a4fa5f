/*
 * Supplies RelativeLayout.LayoutParams for the blood-oxygen fragment by resolving the view and
 * delegating to FBloodOxygenModule.provideLayoutParams. That method returns WRAP_CONTENT params
 * with all margins zero. The static wrapper turns a null from the module into a
 * NullPointerException.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.FBloodOxygenContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FBloodOxygenModule_ProvideLayoutParamsFactory implements Factory<RelativeLayout.LayoutParams> {
  private final Provider<FBloodOxygenContract.View> viewProvider;

  public FBloodOxygenModule_ProvideLayoutParamsFactory(
      Provider<FBloodOxygenContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    // Returns a new params object per call, so one caller adjusting it does not affect another.
    return provideLayoutParams(viewProvider.get());
  }

  public static FBloodOxygenModule_ProvideLayoutParamsFactory create(
      Provider<FBloodOxygenContract.View> viewProvider) {
    return new FBloodOxygenModule_ProvideLayoutParamsFactory(viewProvider);
  }

  public static RelativeLayout.LayoutParams provideLayoutParams(FBloodOxygenContract.View view) {
    return Preconditions.checkNotNull(FBloodOxygenModule.provideLayoutParams(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
