/*
 * Dagger Factory over UserMeasureModule.provideDividerItemDecoration. get() resolves the
 * measurement screen's view and passes it in, and the module builds a new vertical
 * DividerItemDecoration from the view's Activity. Preconditions.checkNotNull turns a null into a
 * NullPointerException carrying the message shown.
 */
package com.velritra.jianao.ccmp.module;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.ccmp.contract.UserMeasureContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserMeasureModule_ProvideDividerItemDecorationFactory implements Factory<DividerItemDecoration> {
  private final Provider<UserMeasureContract.View> viewProvider;

  public UserMeasureModule_ProvideDividerItemDecorationFactory(
      Provider<UserMeasureContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static UserMeasureModule_ProvideDividerItemDecorationFactory create(
      Provider<UserMeasureContract.View> viewProvider) {
    return new UserMeasureModule_ProvideDividerItemDecorationFactory(viewProvider);
  }

  /**
   * Can be called directly when a view is already available, bypassing the provider.
   */
  public static DividerItemDecoration provideDividerItemDecoration(UserMeasureContract.View view) {
    return Preconditions.checkNotNull(UserMeasureModule.provideDividerItemDecoration(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DividerItemDecoration get() {
    return provideDividerItemDecoration(viewProvider.get());
  }
}
