/*
 * Produces the temperature list's DividerItemDecoration: get() takes the view from its provider,
 * and provideDividerItemDecoration builds the decoration through FTemperatureModule, throwing if
 * it is null.
 */
package com.velritra.jianao.ccmp.module;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.ccmp.contract.FTemperatureContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FTemperatureModule_ProvideDividerItemDecorationFactory implements Factory {
  private final Provider viewProvider;

  public FTemperatureModule_ProvideDividerItemDecorationFactory(
      Provider viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DividerItemDecoration get() {
    // The module reads the fragment's activity, so the view supplied here must belong to an
    // attached fragment when get() runs.
    return provideDividerItemDecoration((FTemperatureContract.View) viewProvider.get());
  }

  public static FTemperatureModule_ProvideDividerItemDecorationFactory create(
      Provider viewProvider) {
    return new FTemperatureModule_ProvideDividerItemDecorationFactory(viewProvider);
  }

  public static DividerItemDecoration provideDividerItemDecoration(
      FTemperatureContract.View view) {
    return (DividerItemDecoration) Preconditions.checkNotNull(FTemperatureModule.provideDividerItemDecoration(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
