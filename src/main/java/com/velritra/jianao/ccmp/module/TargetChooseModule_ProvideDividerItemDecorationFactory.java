/*
 * Supplies the target choose screen's DividerItemDecoration. get() reads the view from its
 * provider and calls TargetChooseModule.provideDividerItemDecoration, which needs the view's
 * activity for both the decoration and its drawable.
 */
package com.velritra.jianao.ccmp.module;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.ccmp.contract.TargetChooseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TargetChooseModule_ProvideDividerItemDecorationFactory implements Factory<DividerItemDecoration> {
  /**
   * The view is requested on every get(), so each call builds a separate decoration.
   */
  private final Provider<TargetChooseContract.View> viewProvider;

  public TargetChooseModule_ProvideDividerItemDecorationFactory(Provider<TargetChooseContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DividerItemDecoration get() {
    return provideDividerItemDecoration(viewProvider.get());
  }

  public static TargetChooseModule_ProvideDividerItemDecorationFactory create(
      Provider<TargetChooseContract.View> viewProvider) {
    return new TargetChooseModule_ProvideDividerItemDecorationFactory(viewProvider);
  }

  public static DividerItemDecoration provideDividerItemDecoration(
      TargetChooseContract.View view) {
    // A null decoration becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(TargetChooseModule.provideDividerItemDecoration(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
