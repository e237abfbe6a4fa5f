/*
 * Supplies RelativeLayout.LayoutParams for the watch blood fragment. get() fetches the View and
 * calls FWatchBloodModule.provideLayoutParams, which returns new WRAP_CONTENT params with zero
 * margins.
 */
package com.velritra.jianao.ccmp.module.watch;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.watch.FWatchBloodContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FWatchBloodModule_ProvideLayoutParamsFactory implements Factory<RelativeLayout.LayoutParams> {
  private final Provider<FWatchBloodContract.View> viewProvider;

  public FWatchBloodModule_ProvideLayoutParamsFactory(
      Provider<FWatchBloodContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    // Runs the module method anew on each call, so callers get a separate params object each time.
    return provideLayoutParams(viewProvider.get());
  }

  public static FWatchBloodModule_ProvideLayoutParamsFactory create(
      Provider<FWatchBloodContract.View> viewProvider) {
    return new FWatchBloodModule_ProvideLayoutParamsFactory(viewProvider);
  }

  public static RelativeLayout.LayoutParams provideLayoutParams(FWatchBloodContract.View view) {
    // The module always constructs a new object, so this null check only guards against a change
    // to that method.
    return Preconditions.checkNotNull(FWatchBloodModule.provideLayoutParams(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
