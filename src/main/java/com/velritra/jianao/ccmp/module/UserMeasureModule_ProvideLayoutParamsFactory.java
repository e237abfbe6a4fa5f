/*
 * Dagger Factory that returns RelativeLayout params for the measurement screen. get() resolves the
 * view provider and delegates to UserMeasureModule.provideLayoutParams, which builds new
 * wrap-content params with all margins at zero. The value is null-checked before it is returned.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.UserMeasureContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserMeasureModule_ProvideLayoutParamsFactory implements Factory<RelativeLayout.LayoutParams> {
  /**
   * Resolved lazily, once per get().
   */
  private final Provider<UserMeasureContract.View> viewProvider;

  public UserMeasureModule_ProvideLayoutParamsFactory(
      Provider<UserMeasureContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static UserMeasureModule_ProvideLayoutParamsFactory create(
      Provider<UserMeasureContract.View> viewProvider) {
    return new UserMeasureModule_ProvideLayoutParamsFactory(viewProvider);
  }

  /**
   * Static path for callers that already have the view; it applies the same null check as get().
   */
  public static RelativeLayout.LayoutParams provideLayoutParams(UserMeasureContract.View view) {
    return Preconditions.checkNotNull(UserMeasureModule.provideLayoutParams(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    return provideLayoutParams(viewProvider.get());
  }
}
