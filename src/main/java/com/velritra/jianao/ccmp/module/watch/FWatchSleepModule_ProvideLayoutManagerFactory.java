/*
 * Adapts FWatchSleepModule.provideLayoutManager to Dagger's Factory interface. It holds a provider
 * of the view, asks it for the view on each get(), and returns a BaseLinearLayoutManager built on
 * that view's fragment context. A null result from the module turns into a NullPointerException
 * with the given message.
 */
package com.velritra.jianao.ccmp.module.watch;

import com.velritra.jianao.ccmp.contract.watch.FWatchSleepContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FWatchSleepModule_ProvideLayoutManagerFactory implements Factory<BaseLinearLayoutManager> {
  private final Provider<FWatchSleepContract.View> viewProvider;

  public FWatchSleepModule_ProvideLayoutManagerFactory(Provider<FWatchSleepContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseLinearLayoutManager get() {
    return Preconditions.checkNotNull(
        FWatchSleepModule.provideLayoutManager(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FWatchSleepModule_ProvideLayoutManagerFactory create(Provider<FWatchSleepContract.View> viewProvider) {
    return new FWatchSleepModule_ProvideLayoutManagerFactory(viewProvider);
  }

  /**
   * Proxies {@link FWatchSleepModule#provideLayoutManager(FWatchSleepContract.View)}.
   */
  public static BaseLinearLayoutManager provideLayoutManager(FWatchSleepContract.View view) {
    return Preconditions.checkNotNull(
        FWatchSleepModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
