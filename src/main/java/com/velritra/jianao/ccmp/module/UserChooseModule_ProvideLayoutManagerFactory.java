/*
 * Supplies the user choose screen's BaseLinearLayoutManager. get() resolves the view and calls
 * UserChooseModule.provideLayoutManager, which builds a new manager on the view's activity.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.UserChooseContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserChooseModule_ProvideLayoutManagerFactory implements Factory<BaseLinearLayoutManager> {
  /**
   * Read on each get(), so every call builds a manager for whichever view the provider returns at
   * that time.
   */
  private final Provider<UserChooseContract.View> viewProvider;

  public UserChooseModule_ProvideLayoutManagerFactory(Provider<UserChooseContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseLinearLayoutManager get() {
    return provideLayoutManager(viewProvider.get());
  }

  public static UserChooseModule_ProvideLayoutManagerFactory create(
      Provider<UserChooseContract.View> viewProvider) {
    return new UserChooseModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static BaseLinearLayoutManager provideLayoutManager(UserChooseContract.View view) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(UserChooseModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
