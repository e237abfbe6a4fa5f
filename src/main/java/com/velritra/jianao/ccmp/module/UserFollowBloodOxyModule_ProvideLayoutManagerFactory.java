/*
 * Supplies a BaseLinearLayoutManager for the blood-oxygen list. The view comes from viewProvider
 * on each get, and UserFollowBloodOxyModule.provideLayoutManager builds the manager with the
 * view's activity as its context.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.UserFollowBloodOxyContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserFollowBloodOxyModule_ProvideLayoutManagerFactory implements Factory<BaseLinearLayoutManager> {
  private final Provider<UserFollowBloodOxyContract.View> viewProvider;

  public UserFollowBloodOxyModule_ProvideLayoutManagerFactory(
      Provider<UserFollowBloodOxyContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseLinearLayoutManager get() {
    return provideLayoutManager(viewProvider.get());
  }

  public static UserFollowBloodOxyModule_ProvideLayoutManagerFactory create(
      Provider<UserFollowBloodOxyContract.View> viewProvider) {
    return new UserFollowBloodOxyModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static BaseLinearLayoutManager provideLayoutManager(UserFollowBloodOxyContract.View view) {
    // If the module method returns null, a NullPointerException carrying this message is thrown
    // instead of a null being injected.
    return Preconditions.checkNotNull(UserFollowBloodOxyModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
