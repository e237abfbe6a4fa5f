/*
 * Supplies RelativeLayout.LayoutParams for the blood-follow screen. get fetches the view and hands
 * it to UserFollowBloodModule.provideLayoutParams, which returns WRAP_CONTENT params with zero
 * margins; the static method guards against null.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.UserFollowBloodContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserFollowBloodModule_ProvideLayoutParamsFactory implements Factory<RelativeLayout.LayoutParams> {
  private final Provider<UserFollowBloodContract.View> viewProvider;

  public UserFollowBloodModule_ProvideLayoutParamsFactory(
      Provider<UserFollowBloodContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    // Each call yields a separate LayoutParams object, so changing one consumer's params leaves
    // the others untouched.
    return provideLayoutParams(viewProvider.get());
  }

  public static UserFollowBloodModule_ProvideLayoutParamsFactory create(
      Provider<UserFollowBloodContract.View> viewProvider) {
    return new UserFollowBloodModule_ProvideLayoutParamsFactory(viewProvider);
  }

  public static RelativeLayout.LayoutParams provideLayoutParams(UserFollowBloodContract.View view) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(UserFollowBloodModule.provideLayoutParams(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
