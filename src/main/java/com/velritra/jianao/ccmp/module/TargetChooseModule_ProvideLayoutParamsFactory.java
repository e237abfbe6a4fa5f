/*
 * Supplies RelativeLayout.LayoutParams for the target choose screen. get() takes the view from its
 * provider and calls TargetChooseModule.provideLayoutParams, which returns new wrap-content
 * parameters with zero margins.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.TargetChooseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TargetChooseModule_ProvideLayoutParamsFactory implements Factory<RelativeLayout.LayoutParams> {
  /**
   * Resolved on each get() and handed to the module method.
   */
  private final Provider<TargetChooseContract.View> viewProvider;

  public TargetChooseModule_ProvideLayoutParamsFactory(Provider<TargetChooseContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    return provideLayoutParams(viewProvider.get());
  }

  public static TargetChooseModule_ProvideLayoutParamsFactory create(
      Provider<TargetChooseContract.View> viewProvider) {
    return new TargetChooseModule_ProvideLayoutParamsFactory(viewProvider);
  }

  public static RelativeLayout.LayoutParams provideLayoutParams(TargetChooseContract.View view) {
    // checkNotNull rejects a null result with this message.
    return Preconditions.checkNotNull(TargetChooseModule.provideLayoutParams(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
