/*
 * Supplies the target choose screen's BaseLinearLayoutManager. get() resolves the view from its
 * provider and passes it to TargetChooseModule.provideLayoutManager, which builds the manager on
 * the view's activity.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.TargetChooseContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TargetChooseModule_ProvideLayoutManagerFactory implements Factory<BaseLinearLayoutManager> {
  /**
   * Read on each get(), so each call produces a new layout manager.
   */
  private final Provider<TargetChooseContract.View> viewProvider;

  public TargetChooseModule_ProvideLayoutManagerFactory(Provider<TargetChooseContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseLinearLayoutManager get() {
    return provideLayoutManager(viewProvider.get());
  }

  public static TargetChooseModule_ProvideLayoutManagerFactory create(
      Provider<TargetChooseContract.View> viewProvider) {
    return new TargetChooseModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static BaseLinearLayoutManager provideLayoutManager(TargetChooseContract.View view) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(TargetChooseModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
