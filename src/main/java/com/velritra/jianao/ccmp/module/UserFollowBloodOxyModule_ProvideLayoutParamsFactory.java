/*
 * Provides RelativeLayout.LayoutParams for the blood-oxygen screen by passing the view from
 * viewProvider to UserFollowBloodOxyModule.provideLayoutParams, which returns WRAP_CONTENT params
 * with every margin zero. The static method also serves callers that already hold a view.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.UserFollowBloodOxyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserFollowBloodOxyModule_ProvideLayoutParamsFactory implements Factory<RelativeLayout.LayoutParams> {
  private final Provider<UserFollowBloodOxyContract.View> viewProvider;

  public UserFollowBloodOxyModule_ProvideLayoutParamsFactory(
      Provider<UserFollowBloodOxyContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    // Every call gives a new LayoutParams instance, so separate consumers never share one.
    return provideLayoutParams(viewProvider.get());
  }

  public static UserFollowBloodOxyModule_ProvideLayoutParamsFactory create(
      Provider<UserFollowBloodOxyContract.View> viewProvider) {
    return new UserFollowBloodOxyModule_ProvideLayoutParamsFactory(viewProvider);
  }

  public static RelativeLayout.LayoutParams provideLayoutParams(
      UserFollowBloodOxyContract.View view) {
    // A null from the module ends in NullPointerException here.
    return Preconditions.checkNotNull(UserFollowBloodOxyModule.provideLayoutParams(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
