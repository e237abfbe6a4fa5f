/*
 * Supplies the BaseLinearLayoutManager for the watch breath fragment. get() reads the View from
 * viewProvider and calls FWatchBreathModule.provideLayoutManager, which builds the manager on the
 * fragment's Context; a null result is rejected.
 */
package com.velritra.jianao.ccmp.module.watch;

import com.velritra.jianao.ccmp.contract.watch.FWatchBreathContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FWatchBreathModule_ProvideLayoutManagerFactory implements Factory<BaseLinearLayoutManager> {
  private final Provider<FWatchBreathContract.View> viewProvider;

  public FWatchBreathModule_ProvideLayoutManagerFactory(
      Provider<FWatchBreathContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseLinearLayoutManager get() {
    // Nothing is cached, so every get() looks the View up again and creates a new layout manager.
    return provideLayoutManager(viewProvider.get());
  }

  public static FWatchBreathModule_ProvideLayoutManagerFactory create(
      Provider<FWatchBreathContract.View> viewProvider) {
    return new FWatchBreathModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static BaseLinearLayoutManager provideLayoutManager(FWatchBreathContract.View view) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(FWatchBreathModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
