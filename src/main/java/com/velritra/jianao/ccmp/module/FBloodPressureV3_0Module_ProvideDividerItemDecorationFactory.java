/*
 * Dagger factory for the list divider. get() fetches the view on every call and builds a new
 * DividerItemDecoration through FBloodPressureV3_0Module, then null-checks the result. The module
 * reads the fragment's activity, so get() should run only while that fragment is attached.
 */
package com.velritra.jianao.ccmp.module;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.ccmp.contract.FBloodPressureV3_0Contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FBloodPressureV3_0Module_ProvideDividerItemDecorationFactory implements Factory<DividerItemDecoration> {
  /**
   * Resolved on each get(), not when the factory is constructed.
   */
  private final Provider<FBloodPressureV3_0Contract.View> viewProvider;

  public FBloodPressureV3_0Module_ProvideDividerItemDecorationFactory(
      Provider<FBloodPressureV3_0Contract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DividerItemDecoration get() {
    return provideDividerItemDecoration(viewProvider.get());
  }

  public static FBloodPressureV3_0Module_ProvideDividerItemDecorationFactory create(
      Provider<FBloodPressureV3_0Contract.View> viewProvider) {
    return new FBloodPressureV3_0Module_ProvideDividerItemDecorationFactory(viewProvider);
  }

  public static DividerItemDecoration provideDividerItemDecoration(
      FBloodPressureV3_0Contract.View view) {
    return Preconditions.checkNotNull(
        FBloodPressureV3_0Module.provideDividerItemDecoration(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
