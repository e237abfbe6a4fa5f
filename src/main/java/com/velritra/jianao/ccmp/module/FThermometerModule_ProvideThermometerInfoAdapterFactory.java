/*
 * Builds a ThermometerInfoAdapter on each get(). It reads the Temperture list and then the
 * FThermometerContract.View from their providers, and passes both to
 * FThermometerModule.provideThermometerInfoAdapter through the static helper, which rejects null.
 * Whether the adapter shares its list with other consumers depends on how the list provider is
 * bound, not on this class.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.ccmp.contract.FThermometerContract;
import com.velritra.jianao.ui.adapter.ThermometerInfoAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FThermometerModule_ProvideThermometerInfoAdapterFactory implements Factory<ThermometerInfoAdapter> {
  /**
   * Source of the data list handed to the adapter; it is read again on each get().
   */
  private final Provider<List<Temperture>> tempertureInfosProvider;

  private final Provider<FThermometerContract.View> viewProvider;

  public FThermometerModule_ProvideThermometerInfoAdapterFactory(
      Provider<List<Temperture>> tempertureInfosProvider,
      Provider<FThermometerContract.View> viewProvider) {
    this.tempertureInfosProvider = tempertureInfosProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ThermometerInfoAdapter get() {
    return provideThermometerInfoAdapter(tempertureInfosProvider.get(), viewProvider.get());
  }

  public static FThermometerModule_ProvideThermometerInfoAdapterFactory create(
      Provider<List<Temperture>> tempertureInfosProvider,
      Provider<FThermometerContract.View> viewProvider) {
    return new FThermometerModule_ProvideThermometerInfoAdapterFactory(tempertureInfosProvider, viewProvider);
  }

  public static ThermometerInfoAdapter provideThermometerInfoAdapter(
      List<Temperture> tempertures, FThermometerContract.View view) {
    // A null adapter from the module method ends in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(FThermometerModule.provideThermometerInfoAdapter(tempertures, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
