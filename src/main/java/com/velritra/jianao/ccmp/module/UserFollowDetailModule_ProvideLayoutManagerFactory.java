/*
 * Adapts UserFollowDetailModule's static layout-manager method to Dagger's Factory interface, so a
 * component can ask for a BaseLinearLayoutManager when it needs one. The view dependency is held
 * as a Provider and resolved only when get() runs. The view is then passed to the static method,
 * which rejects a null result from the module.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.UserFollowDetailContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserFollowDetailModule_ProvideLayoutManagerFactory implements Factory<BaseLinearLayoutManager> {
  /**
   * Resolved again on each get(); the factory stores no view object of its own.
   */
  private final Provider<UserFollowDetailContract.View> viewProvider;

  public UserFollowDetailModule_ProvideLayoutManagerFactory(
      Provider<UserFollowDetailContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static UserFollowDetailModule_ProvideLayoutManagerFactory create(
      Provider<UserFollowDetailContract.View> viewProvider) {
    return new UserFollowDetailModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static BaseLinearLayoutManager provideLayoutManager(UserFollowDetailContract.View view) {
    return Preconditions.checkNotNull(UserFollowDetailModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BaseLinearLayoutManager get() {
    return provideLayoutManager(viewProvider.get());
  }
}
