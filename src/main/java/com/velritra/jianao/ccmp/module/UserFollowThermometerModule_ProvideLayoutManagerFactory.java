/*
 * Provides a BaseLinearLayoutManager for the thermometer list through Dagger's Factory contract.
 * get() asks the view provider for the current view and delegates to
 * UserFollowThermometerModule.provideLayoutManager. That method creates a new manager bound to the
 * view's Activity, so callers receive a distinct instance on every get().
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.UserFollowThermometerContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserFollowThermometerModule_ProvideLayoutManagerFactory implements Factory<BaseLinearLayoutManager> {
  private final Provider<UserFollowThermometerContract.View> viewProvider;

  public UserFollowThermometerModule_ProvideLayoutManagerFactory(
      Provider<UserFollowThermometerContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static UserFollowThermometerModule_ProvideLayoutManagerFactory create(
      Provider<UserFollowThermometerContract.View> viewProvider) {
    return new UserFollowThermometerModule_ProvideLayoutManagerFactory(viewProvider);
  }

  /**
   * Static form for callers that already have a view; a null from the module throws instead of
   * being returned.
   */
  public static BaseLinearLayoutManager provideLayoutManager(
      UserFollowThermometerContract.View view) {
    return Preconditions.checkNotNull(UserFollowThermometerModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BaseLinearLayoutManager get() {
    return provideLayoutManager(viewProvider.get());
  }
}
