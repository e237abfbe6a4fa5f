/*
 * Wraps UserFollowDetailModule's layout-params method as a Dagger Factory. get() pulls the view
 * from its Provider and hands it to the static provideLayoutParams, which passes the module's
 * result through a null check.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.UserFollowDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserFollowDetailModule_ProvideLayoutParamsFactory implements Factory<RelativeLayout.LayoutParams> {
  private final Provider<UserFollowDetailContract.View> viewProvider;

  public UserFollowDetailModule_ProvideLayoutParamsFactory(
      Provider<UserFollowDetailContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static UserFollowDetailModule_ProvideLayoutParamsFactory create(
      Provider<UserFollowDetailContract.View> viewProvider) {
    return new UserFollowDetailModule_ProvideLayoutParamsFactory(viewProvider);
  }

  /**
   * Callers that already hold the view can use this without a factory instance; a null from the
   * module throws NullPointerException with the given message instead of being returned.
   */
  public static RelativeLayout.LayoutParams provideLayoutParams(
      UserFollowDetailContract.View view) {
    return Preconditions.checkNotNull(UserFollowDetailModule.provideLayoutParams(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    return provideLayoutParams(viewProvider.get());
  }
}
