/*
 * Supplies a BaseLinearLayoutManager for the temperature screen. It gets the view from its
 * provider and passes it to FWatchTemptureModule.provideLayoutManager. Each get() call resolves
 * the view again and builds a new manager through the module method. A null result raises a
 * NullPointerException with the message below.
 */
package com.velritra.jianao.ccmp.module.watch;

import com.velritra.jianao.ccmp.contract.watch.FWatchTemptureContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FWatchTemptureModule_ProvideLayoutManagerFactory implements Factory<BaseLinearLayoutManager> {
  private final Provider<FWatchTemptureContract.View> viewProvider;

  public FWatchTemptureModule_ProvideLayoutManagerFactory(
      Provider<FWatchTemptureContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseLinearLayoutManager get() {
    // The view is resolved first, and the module then reads its fragment's context to build the
    // manager.
    return provideLayoutManager(viewProvider.get());
  }

  public static FWatchTemptureModule_ProvideLayoutManagerFactory create(
      Provider<FWatchTemptureContract.View> viewProvider) {
    return new FWatchTemptureModule_ProvideLayoutManagerFactory(viewProvider);
  }

  /**
   * Static form for callers that already hold the view, with the same null check as get().
   */
  public static BaseLinearLayoutManager provideLayoutManager(FWatchTemptureContract.View view) {
    return Preconditions.checkNotNull(
        FWatchTemptureModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
