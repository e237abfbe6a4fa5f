/*
 * Supplies the BaseLinearLayoutManager for the watch blood fragment. get() fetches the View from
 * viewProvider and calls FWatchBloodModule.provideLayoutManager, which builds the manager from the
 * fragment's Context; a null result is rejected.
 */
package com.velritra.jianao.ccmp.module.watch;

import com.velritra.jianao.ccmp.contract.watch.FWatchBloodContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FWatchBloodModule_ProvideLayoutManagerFactory implements Factory<BaseLinearLayoutManager> {
  private final Provider<FWatchBloodContract.View> viewProvider;

  public FWatchBloodModule_ProvideLayoutManagerFactory(
      Provider<FWatchBloodContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseLinearLayoutManager get() {
    // The View is looked up on every call, so each get() produces a new layout manager.
    return provideLayoutManager(viewProvider.get());
  }

  public static FWatchBloodModule_ProvideLayoutManagerFactory create(
      Provider<FWatchBloodContract.View> viewProvider) {
    return new FWatchBloodModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static BaseLinearLayoutManager provideLayoutManager(FWatchBloodContract.View view) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(FWatchBloodModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
