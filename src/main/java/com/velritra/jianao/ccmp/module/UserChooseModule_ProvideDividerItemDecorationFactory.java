/*
 * Supplies the user choose screen's DividerItemDecoration. get() pulls the view from its provider
 * and calls UserChooseModule.provideDividerItemDecoration, producing a new vertical divider on the
 * view's activity for each call.
 */
package com.velritra.jianao.ccmp.module;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.ccmp.contract.UserChooseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserChooseModule_ProvideDividerItemDecorationFactory implements Factory<DividerItemDecoration> {
  /**
   * Consulted on every get(), so the view must have an activity by then.
   */
  private final Provider<UserChooseContract.View> viewProvider;

  public UserChooseModule_ProvideDividerItemDecorationFactory(Provider<UserChooseContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DividerItemDecoration get() {
    return provideDividerItemDecoration(viewProvider.get());
  }

  public static UserChooseModule_ProvideDividerItemDecorationFactory create(
      Provider<UserChooseContract.View> viewProvider) {
    return new UserChooseModule_ProvideDividerItemDecorationFactory(viewProvider);
  }

  public static DividerItemDecoration provideDividerItemDecoration(UserChooseContract.View view) {
    // A null decoration becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(UserChooseModule.provideDividerItemDecoration(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
