/*
 * Supplies a BaseLinearLayoutManager on each get(). The FVentilatorContract.View is fetched from
 * the stored provider and passed to FVentilatorModule.provideLayoutManager, which builds the
 * manager from the fragment's context. Nothing is cached, so every call produces a new manager.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.FVentilatorContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FVentilatorModule_ProvideLayoutManagerFactory implements Factory<BaseLinearLayoutManager> {
  private final Provider<FVentilatorContract.View> viewProvider;

  public FVentilatorModule_ProvideLayoutManagerFactory(Provider<FVentilatorContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseLinearLayoutManager get() {
    return provideLayoutManager(viewProvider.get());
  }

  public static FVentilatorModule_ProvideLayoutManagerFactory create(Provider<FVentilatorContract.View> viewProvider) {
    return new FVentilatorModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static BaseLinearLayoutManager provideLayoutManager(FVentilatorContract.View view) {
    // A null from the module method becomes a NullPointerException with this message instead of a
    // null return.
    return Preconditions.checkNotNull(FVentilatorModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
