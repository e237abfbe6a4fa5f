/*
 * Builds a ThermometerInfoAdapter on each get(). It reads the Temperture list and then the
 * FThermometerV3_5Contract.View from their providers and passes both to
 * FThermometerV3_5Module.provideThermometerInfoAdapter, which pairs the list with the fragment's
 * activity. The static helper rejects a null adapter. If the list provider is the unscoped list
 * factory, each get() starts the adapter on a new empty list.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.ccmp.contract.FThermometerV3_5Contract;
import com.velritra.jianao.ui.adapter.ThermometerInfoAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FThermometerV3_5Module_ProvideThermometerInfoAdapterFactory implements Factory<ThermometerInfoAdapter> {
  /**
   * Read on every get(); it decides which list instance the adapter displays.
   */
  private final Provider<List<Temperture>> tempertureInfosProvider;

  private final Provider<FThermometerV3_5Contract.View> viewProvider;

  public FThermometerV3_5Module_ProvideThermometerInfoAdapterFactory(
      Provider<List<Temperture>> tempertureInfosProvider,
      Provider<FThermometerV3_5Contract.View> viewProvider) {
    this.tempertureInfosProvider = tempertureInfosProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ThermometerInfoAdapter get() {
    return provideThermometerInfoAdapter(tempertureInfosProvider.get(), viewProvider.get());
  }

  public static FThermometerV3_5Module_ProvideThermometerInfoAdapterFactory create(
      Provider<List<Temperture>> tempertureInfosProvider,
      Provider<FThermometerV3_5Contract.View> viewProvider) {
    return new FThermometerV3_5Module_ProvideThermometerInfoAdapterFactory(tempertureInfosProvider, viewProvider);
  }

  public static ThermometerInfoAdapter provideThermometerInfoAdapter(
      List<Temperture> tempertures, FThermometerV3_5Contract.View view) {
    // Throws NullPointerException with this message on a null adapter.
    return Preconditions.checkNotNull(FThermometerV3_5Module.provideThermometerInfoAdapter(tempertures, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
