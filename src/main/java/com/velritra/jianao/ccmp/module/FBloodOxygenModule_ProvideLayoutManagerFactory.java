/*
 * Provides a BaseLinearLayoutManager for the blood-oxygen fragment. get() takes the view from its
 * provider and calls FBloodOxygenModule.provideLayoutManager, which builds the manager from the
 * fragment's context. The static wrapper throws a NullPointerException with the fixed message if
 * that call returns null.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.FBloodOxygenContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FBloodOxygenModule_ProvideLayoutManagerFactory implements Factory<BaseLinearLayoutManager> {
  private final Provider<FBloodOxygenContract.View> viewProvider;

  public FBloodOxygenModule_ProvideLayoutManagerFactory(
      Provider<FBloodOxygenContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseLinearLayoutManager get() {
    return provideLayoutManager(viewProvider.get());
  }

  public static FBloodOxygenModule_ProvideLayoutManagerFactory create(
      Provider<FBloodOxygenContract.View> viewProvider) {
    return new FBloodOxygenModule_ProvideLayoutManagerFactory(viewProvider);
  }

  /**
   * Usable without a factory instance when the view is already available.
   */
  public static BaseLinearLayoutManager provideLayoutManager(FBloodOxygenContract.View view) {
    return Preconditions.checkNotNull(FBloodOxygenModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
