/*
 * Adapts FWatchSportModule.provideLayoutManager to Dagger's Factory interface. It holds a provider
 * of the view, asks it for the view on each get(), and returns a BaseLinearLayoutManager built on
 * that view's fragment context. A null result from the module becomes a NullPointerException
 * carrying the given message.
 */
package com.velritra.jianao.ccmp.module.watch;

import com.velritra.jianao.ccmp.contract.watch.FWatchSportContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FWatchSportModule_ProvideLayoutManagerFactory implements Factory<BaseLinearLayoutManager> {
  private final Provider<FWatchSportContract.View> viewProvider;

  public FWatchSportModule_ProvideLayoutManagerFactory(Provider<FWatchSportContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseLinearLayoutManager get() {
    return Preconditions.checkNotNull(
        FWatchSportModule.provideLayoutManager(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FWatchSportModule_ProvideLayoutManagerFactory create(Provider<FWatchSportContract.View> viewProvider) {
    return new FWatchSportModule_ProvideLayoutManagerFactory(viewProvider);
  }

  /**
   * Proxies {@link FWatchSportModule#provideLayoutManager(FWatchSportContract.View)}.
   */
  public static BaseLinearLayoutManager provideLayoutManager(FWatchSportContract.View view) {
    return Preconditions.checkNotNull(
        FWatchSportModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
