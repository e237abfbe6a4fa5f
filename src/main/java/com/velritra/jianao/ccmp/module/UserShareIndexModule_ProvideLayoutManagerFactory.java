/*
 * Supplies a BaseLinearLayoutManager to the Dagger graph for the user share index screen. get()
 * obtains the View from viewProvider and forwards it to the static provideLayoutManager, which
 * calls UserShareIndexModule.provideLayoutManager and rejects a null result.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.UserShareIndexContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserShareIndexModule_ProvideLayoutManagerFactory implements Factory<BaseLinearLayoutManager> {
  private final Provider<UserShareIndexContract.View> viewProvider;

  public UserShareIndexModule_ProvideLayoutManagerFactory(
      Provider<UserShareIndexContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseLinearLayoutManager get() {
    // The View is fetched from the provider on each call rather than stored, so every get() runs
    // the module method once.
    return provideLayoutManager(viewProvider.get());
  }

  public static UserShareIndexModule_ProvideLayoutManagerFactory create(
      Provider<UserShareIndexContract.View> viewProvider) {
    return new UserShareIndexModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static BaseLinearLayoutManager provideLayoutManager(UserShareIndexContract.View view) {
    // A null from the module method becomes a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(UserShareIndexModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
