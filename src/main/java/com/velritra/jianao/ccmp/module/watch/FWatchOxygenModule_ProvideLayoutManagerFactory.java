/*
 * Adapts FWatchOxygenModule.provideLayoutManager to Dagger's Factory interface. It keeps a
 * provider of the view, fetches the view on every get(), and returns a BaseLinearLayoutManager
 * built on that view's fragment context. If the module returned null, Preconditions.checkNotNull
 * throws a NullPointerException with the message shown.
 */
package com.velritra.jianao.ccmp.module.watch;

import com.velritra.jianao.ccmp.contract.watch.FWatchOxygenContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FWatchOxygenModule_ProvideLayoutManagerFactory implements Factory<BaseLinearLayoutManager> {
  private final Provider<FWatchOxygenContract.View> viewProvider;

  public FWatchOxygenModule_ProvideLayoutManagerFactory(Provider<FWatchOxygenContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseLinearLayoutManager get() {
    return Preconditions.checkNotNull(
        FWatchOxygenModule.provideLayoutManager(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FWatchOxygenModule_ProvideLayoutManagerFactory create(Provider<FWatchOxygenContract.View> viewProvider) {
    return new FWatchOxygenModule_ProvideLayoutManagerFactory(viewProvider);
  }

  /**
   * Proxies {@link FWatchOxygenModule#provideLayoutManager(FWatchOxygenContract.View)}.
   */
  public static BaseLinearLayoutManager provideLayoutManager(FWatchOxygenContract.View view) {
    return Preconditions.checkNotNull(
        FWatchOxygenModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
