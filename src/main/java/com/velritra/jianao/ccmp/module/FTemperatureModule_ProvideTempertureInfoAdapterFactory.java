/*
 * Produces a TempertureInfoAdapter for injection: get() draws the Temperture list and the view
 * from two providers and casts them, and the static provideTempertureInfoAdapter passes them to
 * FTemperatureModule and rejects a null adapter. The module hands that list to the adapter as it
 * is, with the fragment's activity as context.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.ccmp.contract.FTemperatureContract;
import com.velritra.jianao.ui.adapter.TempertureInfoAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FTemperatureModule_ProvideTempertureInfoAdapterFactory implements Factory {
  private final Provider tempertureInfosProvider;

  private final Provider viewProvider;

  public FTemperatureModule_ProvideTempertureInfoAdapterFactory(
      Provider tempertureInfosProvider,
      Provider viewProvider) {
    this.tempertureInfosProvider = tempertureInfosProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TempertureInfoAdapter get() {
    // Both providers are queried anew on each call, list before view; a wrongly typed binding
    // fails at these casts with a ClassCastException.
    return provideTempertureInfoAdapter((List) tempertureInfosProvider.get(),
        (FTemperatureContract.View) viewProvider.get());
  }

  public static FTemperatureModule_ProvideTempertureInfoAdapterFactory create(
      Provider tempertureInfosProvider,
      Provider viewProvider) {
    return new FTemperatureModule_ProvideTempertureInfoAdapterFactory(tempertureInfosProvider, viewProvider);
  }

  public static TempertureInfoAdapter provideTempertureInfoAdapter(
      List<Temperture> tempertureInfos, FTemperatureContract.View view) {
    return (TempertureInfoAdapter) Preconditions.checkNotNull(FTemperatureModule.provideTempertureInfoAdapter(tempertureInfos, view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
