/*
 * Supplies a BaseLinearLayoutManager for the steps screen. It gets the view from its provider and
 * passes it to FWatchStepsModule.provideLayoutManager. Each get() call resolves the view again and
 * builds a new manager through the module method. A null result raises a NullPointerException.
 */
package com.velritra.jianao.ccmp.module.watch;

import com.velritra.jianao.ccmp.contract.watch.FWatchStepsContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FWatchStepsModule_ProvideLayoutManagerFactory implements Factory<BaseLinearLayoutManager> {
  private final Provider<FWatchStepsContract.View> viewProvider;

  public FWatchStepsModule_ProvideLayoutManagerFactory(Provider<FWatchStepsContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseLinearLayoutManager get() {
    // The view is resolved first, and only then does the module read its fragment's context.
    return provideLayoutManager(viewProvider.get());
  }

  public static FWatchStepsModule_ProvideLayoutManagerFactory create(
      Provider<FWatchStepsContract.View> viewProvider) {
    return new FWatchStepsModule_ProvideLayoutManagerFactory(viewProvider);
  }

  /**
   * Static form for callers that already hold the view, with the same null check as get().
   */
  public static BaseLinearLayoutManager provideLayoutManager(FWatchStepsContract.View view) {
    return Preconditions.checkNotNull(
        FWatchStepsModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
