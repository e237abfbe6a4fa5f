/*
 * Supplies the DividerItemDecoration for the blood-oxygen list by resolving the view and passing
 * it to FBloodOxygenModule.provideDividerItemDecoration. The static provideDividerItemDecoration
 * turns a null result into a NullPointerException carrying the quoted message. Null therefore
 * never reaches the injection target.
 */
package com.velritra.jianao.ccmp.module;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.ccmp.contract.FBloodOxygenContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FBloodOxygenModule_ProvideDividerItemDecorationFactory implements Factory<DividerItemDecoration> {
  private final Provider<FBloodOxygenContract.View> viewProvider;

  public FBloodOxygenModule_ProvideDividerItemDecorationFactory(
      Provider<FBloodOxygenContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DividerItemDecoration get() {
    // Each call builds a new decoration, since the module method constructs one every time.
    return provideDividerItemDecoration(viewProvider.get());
  }

  public static FBloodOxygenModule_ProvideDividerItemDecorationFactory create(
      Provider<FBloodOxygenContract.View> viewProvider) {
    return new FBloodOxygenModule_ProvideDividerItemDecorationFactory(viewProvider);
  }

  public static DividerItemDecoration provideDividerItemDecoration(FBloodOxygenContract.View view) {
    return Preconditions.checkNotNull(FBloodOxygenModule.provideDividerItemDecoration(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
