/*
 * Supplies the DividerItemDecoration for the blood-pressure list. get() resolves the view and
 * calls FBloodPressureModule.provideDividerItemDecoration, which builds a vertical divider from
 * the fragment's activity. The static wrapper converts a null result into a NullPointerException
 * carrying the fixed message.
 */
package com.velritra.jianao.ccmp.module;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.ccmp.contract.FBloodPressureContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FBloodPressureModule_ProvideDividerItemDecorationFactory implements Factory<DividerItemDecoration> {
  private final Provider<FBloodPressureContract.View> viewProvider;

  public FBloodPressureModule_ProvideDividerItemDecorationFactory(
      Provider<FBloodPressureContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DividerItemDecoration get() {
    // Returns a new decoration per call, because the module method constructs one each time.
    return provideDividerItemDecoration(viewProvider.get());
  }

  public static FBloodPressureModule_ProvideDividerItemDecorationFactory create(
      Provider<FBloodPressureContract.View> viewProvider) {
    return new FBloodPressureModule_ProvideDividerItemDecorationFactory(viewProvider);
  }

  public static DividerItemDecoration provideDividerItemDecoration(
      FBloodPressureContract.View view) {
    return Preconditions.checkNotNull(FBloodPressureModule.provideDividerItemDecoration(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
