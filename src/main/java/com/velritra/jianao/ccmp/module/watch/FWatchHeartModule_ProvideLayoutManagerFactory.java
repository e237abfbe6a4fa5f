/*
 * Adapts FWatchHeartModule.provideLayoutManager to Dagger's Factory interface. It holds a provider
 * of the view, asks it for the view on each get(), and returns a BaseLinearLayoutManager built on
 * that view's fragment context. A null result from the module becomes a NullPointerException
 * carrying the given message.
 */
package com.velritra.jianao.ccmp.module.watch;

import com.velritra.jianao.ccmp.contract.watch.FWatchHeartContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FWatchHeartModule_ProvideLayoutManagerFactory implements Factory<BaseLinearLayoutManager> {
  private final Provider<FWatchHeartContract.View> viewProvider;

  public FWatchHeartModule_ProvideLayoutManagerFactory(Provider<FWatchHeartContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseLinearLayoutManager get() {
    return Preconditions.checkNotNull(
        FWatchHeartModule.provideLayoutManager(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FWatchHeartModule_ProvideLayoutManagerFactory create(Provider<FWatchHeartContract.View> viewProvider) {
    return new FWatchHeartModule_ProvideLayoutManagerFactory(viewProvider);
  }

  /**
   * Proxies {@link FWatchHeartModule#provideLayoutManager(FWatchHeartContract.View)}.
   */
  public static BaseLinearLayoutManager provideLayoutManager(FWatchHeartContract.View view) {
    return Preconditions.checkNotNull(
        FWatchHeartModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
