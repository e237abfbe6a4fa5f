/*
 * Turns UserFollowThermometerModule.provideDividerItemDecoration into a Dagger Factory. Each get()
 * resolves the contract View from its provider and builds a new DividerItemDecoration through the
 * module, which uses the view's Activity for both context and drawable lookup.
 * Preconditions.checkNotNull turns a null result into a NullPointerException.
 */
package com.velritra.jianao.ccmp.module;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.ccmp.contract.UserFollowThermometerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserFollowThermometerModule_ProvideDividerItemDecorationFactory implements Factory<DividerItemDecoration> {
  private final Provider<UserFollowThermometerContract.View> viewProvider;

  public UserFollowThermometerModule_ProvideDividerItemDecorationFactory(
      Provider<UserFollowThermometerContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static UserFollowThermometerModule_ProvideDividerItemDecorationFactory create(
      Provider<UserFollowThermometerContract.View> viewProvider) {
    return new UserFollowThermometerModule_ProvideDividerItemDecorationFactory(viewProvider);
  }

  public static DividerItemDecoration provideDividerItemDecoration(
      UserFollowThermometerContract.View view) {
    return Preconditions.checkNotNull(UserFollowThermometerModule.provideDividerItemDecoration(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DividerItemDecoration get() {
    // The view is fetched on each call, so the Activity used is whatever the provider supplies at
    // that moment.
    return provideDividerItemDecoration(viewProvider.get());
  }
}
