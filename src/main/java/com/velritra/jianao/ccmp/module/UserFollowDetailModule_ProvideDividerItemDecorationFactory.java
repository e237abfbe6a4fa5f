/*
 * Provides the follow-detail screen's DividerItemDecoration. get reads the view from viewProvider,
 * and UserFollowDetailModule.provideDividerItemDecoration builds a vertical divider with a custom
 * drawable from the view's activity.
 */
package com.velritra.jianao.ccmp.module;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.ccmp.contract.UserFollowDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserFollowDetailModule_ProvideDividerItemDecorationFactory implements Factory<DividerItemDecoration> {
  private final Provider<UserFollowDetailContract.View> viewProvider;

  public UserFollowDetailModule_ProvideDividerItemDecorationFactory(
      Provider<UserFollowDetailContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DividerItemDecoration get() {
    // Yields a new decoration on each call, since neither this factory nor the module keeps one.
    return provideDividerItemDecoration(viewProvider.get());
  }

  public static UserFollowDetailModule_ProvideDividerItemDecorationFactory create(
      Provider<UserFollowDetailContract.View> viewProvider) {
    return new UserFollowDetailModule_ProvideDividerItemDecorationFactory(viewProvider);
  }

  public static DividerItemDecoration provideDividerItemDecoration(
      UserFollowDetailContract.View view) {
    // Throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(UserFollowDetailModule.provideDividerItemDecoration(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
