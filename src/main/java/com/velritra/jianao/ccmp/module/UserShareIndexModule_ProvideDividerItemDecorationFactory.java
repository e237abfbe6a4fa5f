/*
 * Supplies a DividerItemDecoration to the Dagger graph for the user share index screen. get()
 * pulls the current View from viewProvider and passes it to the static
 * provideDividerItemDecoration, which delegates to UserShareIndexModule and refuses a null result.
 */
package com.velritra.jianao.ccmp.module;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.ccmp.contract.UserShareIndexContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserShareIndexModule_ProvideDividerItemDecorationFactory implements Factory<DividerItemDecoration> {
  /**
   * Source of the View handed to the module method; it is queried on every get() call.
   */
  private final Provider<UserShareIndexContract.View> viewProvider;

  public UserShareIndexModule_ProvideDividerItemDecorationFactory(
      Provider<UserShareIndexContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DividerItemDecoration get() {
    // Nothing is cached here, so each call asks viewProvider afresh and invokes the module method
    // again.
    return provideDividerItemDecoration(viewProvider.get());
  }

  public static UserShareIndexModule_ProvideDividerItemDecorationFactory create(
      Provider<UserShareIndexContract.View> viewProvider) {
    return new UserShareIndexModule_ProvideDividerItemDecorationFactory(viewProvider);
  }

  public static DividerItemDecoration provideDividerItemDecoration(UserShareIndexContract.View view) {
    // checkNotNull throws a NullPointerException carrying this message if the module method
    // returns null, so callers never receive null.
    return Preconditions.checkNotNull(UserShareIndexModule.provideDividerItemDecoration(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
