/*
 * Provides a BaseLinearLayoutManager for the blood-follow list. get resolves the view through
 * viewProvider and passes it to UserFollowBloodModule.provideLayoutManager, which uses the view's
 * activity as its context.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.UserFollowBloodContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserFollowBloodModule_ProvideLayoutManagerFactory implements Factory<BaseLinearLayoutManager> {
  private final Provider<UserFollowBloodContract.View> viewProvider;

  public UserFollowBloodModule_ProvideLayoutManagerFactory(
      Provider<UserFollowBloodContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseLinearLayoutManager get() {
    // Yields a new layout manager per call unless the binding is scoped. A RecyclerView layout
    // manager can serve only one RecyclerView at a time.
    return provideLayoutManager(viewProvider.get());
  }

  public static UserFollowBloodModule_ProvideLayoutManagerFactory create(
      Provider<UserFollowBloodContract.View> viewProvider) {
    return new UserFollowBloodModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static BaseLinearLayoutManager provideLayoutManager(UserFollowBloodContract.View view) {
    // A null result from the module becomes a NullPointerException rather than an injected null.
    return Preconditions.checkNotNull(UserFollowBloodModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
