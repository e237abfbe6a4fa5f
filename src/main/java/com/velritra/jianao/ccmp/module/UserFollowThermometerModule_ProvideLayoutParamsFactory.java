/*
 * Dagger Factory for the thermometer screen's RelativeLayout params. get() resolves the view and
 * passes it to UserFollowThermometerModule.provideLayoutParams, which returns new wrap-content
 * params with zero margins. The result is null-checked before it is returned.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.UserFollowThermometerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserFollowThermometerModule_ProvideLayoutParamsFactory implements Factory<RelativeLayout.LayoutParams> {
  /**
   * Held rather than resolved in the constructor, so the view is looked up only when params are
   * requested.
   */
  private final Provider<UserFollowThermometerContract.View> viewProvider;

  public UserFollowThermometerModule_ProvideLayoutParamsFactory(
      Provider<UserFollowThermometerContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static UserFollowThermometerModule_ProvideLayoutParamsFactory create(
      Provider<UserFollowThermometerContract.View> viewProvider) {
    return new UserFollowThermometerModule_ProvideLayoutParamsFactory(viewProvider);
  }

  public static RelativeLayout.LayoutParams provideLayoutParams(
      UserFollowThermometerContract.View view) {
    return Preconditions.checkNotNull(UserFollowThermometerModule.provideLayoutParams(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    return provideLayoutParams(viewProvider.get());
  }
}
