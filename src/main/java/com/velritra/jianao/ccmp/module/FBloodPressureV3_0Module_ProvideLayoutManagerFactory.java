/*
 * Dagger factory that builds a BaseLinearLayoutManager from the view's fragment context through
 * FBloodPressureV3_0Module. Nothing is cached, so each get() returns a new manager.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.FBloodPressureV3_0Contract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FBloodPressureV3_0Module_ProvideLayoutManagerFactory implements Factory<BaseLinearLayoutManager> {
  private final Provider<FBloodPressureV3_0Contract.View> viewProvider;

  public FBloodPressureV3_0Module_ProvideLayoutManagerFactory(
      Provider<FBloodPressureV3_0Contract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseLinearLayoutManager get() {
    // A new manager per call matters because a single layout manager cannot serve two
    // RecyclerViews.
    return provideLayoutManager(viewProvider.get());
  }

  public static FBloodPressureV3_0Module_ProvideLayoutManagerFactory create(
      Provider<FBloodPressureV3_0Contract.View> viewProvider) {
    return new FBloodPressureV3_0Module_ProvideLayoutManagerFactory(viewProvider);
  }

  public static BaseLinearLayoutManager provideLayoutManager(FBloodPressureV3_0Contract.View view) {
    return Preconditions.checkNotNull(
        FBloodPressureV3_0Module.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
