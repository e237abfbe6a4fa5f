/*
 * Produces the thermometer list's DividerItemDecoration: get() takes the view from its provider,
 * and provideDividerItemDecoration builds the decoration through FThermometerModule, throwing if
 * it is null.
 */
package com.velritra.jianao.ccmp.module;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.ccmp.contract.FThermometerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FThermometerModule_ProvideDividerItemDecorationFactory implements Factory {
  private final Provider viewProvider;

  public FThermometerModule_ProvideDividerItemDecorationFactory(
      Provider viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DividerItemDecoration get() {
    // The view provider is queried on every call and nothing is cached, so each injection gets a
    // decoration newly built by the module from the attached fragment's activity.
    return provideDividerItemDecoration((FThermometerContract.View) viewProvider.get());
  }

  public static FThermometerModule_ProvideDividerItemDecorationFactory create(
      Provider viewProvider) {
    return new FThermometerModule_ProvideDividerItemDecorationFactory(viewProvider);
  }

  public static DividerItemDecoration provideDividerItemDecoration(
      FThermometerContract.View view) {
    return (DividerItemDecoration) Preconditions.checkNotNull(FThermometerModule.provideDividerItemDecoration(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
