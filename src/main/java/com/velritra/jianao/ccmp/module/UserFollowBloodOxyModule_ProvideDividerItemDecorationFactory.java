/*
 * Provides the blood-oxygen screen's DividerItemDecoration. get resolves the view through
 * viewProvider, then UserFollowBloodOxyModule.provideDividerItemDecoration builds a vertical
 * divider from the view's activity. No instance is kept, so each get creates a new decoration.
 */
package com.velritra.jianao.ccmp.module;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.ccmp.contract.UserFollowBloodOxyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserFollowBloodOxyModule_ProvideDividerItemDecorationFactory implements Factory<DividerItemDecoration> {
  private final Provider<UserFollowBloodOxyContract.View> viewProvider;

  public UserFollowBloodOxyModule_ProvideDividerItemDecorationFactory(
      Provider<UserFollowBloodOxyContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DividerItemDecoration get() {
    // The view is looked up at call time, not at construction, so the factory can be wired before
    // the view is available.
    return provideDividerItemDecoration(viewProvider.get());
  }

  public static UserFollowBloodOxyModule_ProvideDividerItemDecorationFactory create(
      Provider<UserFollowBloodOxyContract.View> viewProvider) {
    return new UserFollowBloodOxyModule_ProvideDividerItemDecorationFactory(viewProvider);
  }

  public static DividerItemDecoration provideDividerItemDecoration(
      UserFollowBloodOxyContract.View view) {
    // Throws NullPointerException with the fixed message if the module returns null.
    return Preconditions.checkNotNull(UserFollowBloodOxyModule.provideDividerItemDecoration(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
