/*
 * Supplies BaseLinearLayoutManager instances for the measurement list through the Dagger Factory
 * interface. On each get() the view is looked up from its provider and handed to
 * UserMeasureModule.provideLayoutManager. That method constructs a new manager on the view's
 * Activity, so no manager is reused between calls.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.UserMeasureContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserMeasureModule_ProvideLayoutManagerFactory implements Factory<BaseLinearLayoutManager> {
  private final Provider<UserMeasureContract.View> viewProvider;

  public UserMeasureModule_ProvideLayoutManagerFactory(
      Provider<UserMeasureContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static UserMeasureModule_ProvideLayoutManagerFactory create(
      Provider<UserMeasureContract.View> viewProvider) {
    return new UserMeasureModule_ProvideLayoutManagerFactory(viewProvider);
  }

  /**
   * A null result from the module is rejected here with a NullPointerException.
   */
  public static BaseLinearLayoutManager provideLayoutManager(UserMeasureContract.View view) {
    return Preconditions.checkNotNull(UserMeasureModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BaseLinearLayoutManager get() {
    return provideLayoutManager(viewProvider.get());
  }
}
