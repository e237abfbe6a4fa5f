/*
 * Produces the BaseLinearLayoutManager for the blood-pressure fragment by resolving the view from
 * its provider and handing it to FBloodPressureModule.provideLayoutManager, which uses the
 * fragment's context. The static provideLayoutManager wraps that call in
 * Preconditions.checkNotNull. A null result therefore throws a NullPointerException with the
 * quoted message.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.FBloodPressureContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FBloodPressureModule_ProvideLayoutManagerFactory implements Factory<BaseLinearLayoutManager> {
  private final Provider<FBloodPressureContract.View> viewProvider;

  public FBloodPressureModule_ProvideLayoutManagerFactory(
      Provider<FBloodPressureContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseLinearLayoutManager get() {
    // The view is looked up on each call, and a new manager is built each time.
    return provideLayoutManager(viewProvider.get());
  }

  public static FBloodPressureModule_ProvideLayoutManagerFactory create(
      Provider<FBloodPressureContract.View> viewProvider) {
    return new FBloodPressureModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static BaseLinearLayoutManager provideLayoutManager(FBloodPressureContract.View view) {
    return Preconditions.checkNotNull(FBloodPressureModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
