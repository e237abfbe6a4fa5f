/*
 * Provides the DividerItemDecoration for the blood-follow screen by reading the view from its
 * provider and delegating to UserFollowBloodModule.provideDividerItemDecoration. Nothing is cached
 * here, so every get builds a fresh divider unless the graph scopes this binding.
 */
package com.velritra.jianao.ccmp.module;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.ccmp.contract.UserFollowBloodContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserFollowBloodModule_ProvideDividerItemDecorationFactory implements Factory<DividerItemDecoration> {
  private final Provider<UserFollowBloodContract.View> viewProvider;

  public UserFollowBloodModule_ProvideDividerItemDecorationFactory(
      Provider<UserFollowBloodContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DividerItemDecoration get() {
    // The view is fetched at call time rather than at construction, so this factory can exist
    // before the view does.
    return provideDividerItemDecoration(viewProvider.get());
  }

  public static UserFollowBloodModule_ProvideDividerItemDecorationFactory create(
      Provider<UserFollowBloodContract.View> viewProvider) {
    return new UserFollowBloodModule_ProvideDividerItemDecorationFactory(viewProvider);
  }

  public static DividerItemDecoration provideDividerItemDecoration(UserFollowBloodContract.View view) {
    // Throws NullPointerException with the fixed message if the module returns null.
    return Preconditions.checkNotNull(UserFollowBloodModule.provideDividerItemDecoration(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
