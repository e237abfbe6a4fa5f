/*
 * Dagger factory for BloodInfoAdapter. Each get() resolves a BloodInfo list and the view from
 * their providers, then passes both through the static wrapper to
 * FBloodPressureV3_0Module.provideBloodInfoAdapter. The wrapper throws if the module returns null.
 * Whether the adapter shares its list with other consumers depends on what the list provider
 * returns.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.BloodInfo;
import com.velritra.jianao.ccmp.contract.FBloodPressureV3_0Contract;
import com.velritra.jianao.ui.adapter.BloodInfoAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FBloodPressureV3_0Module_ProvideBloodInfoAdapterFactory implements Factory<BloodInfoAdapter> {
  private final Provider<List<BloodInfo>> bloodInfosProvider;

  private final Provider<FBloodPressureV3_0Contract.View> viewProvider;

  public FBloodPressureV3_0Module_ProvideBloodInfoAdapterFactory(
      Provider<List<BloodInfo>> bloodInfosProvider,
      Provider<FBloodPressureV3_0Contract.View> viewProvider) {
    this.bloodInfosProvider = bloodInfosProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BloodInfoAdapter get() {
    // The list is resolved before the view, in the same order as the module method's parameters.
    return provideBloodInfoAdapter(bloodInfosProvider.get(), viewProvider.get());
  }

  public static FBloodPressureV3_0Module_ProvideBloodInfoAdapterFactory create(
      Provider<List<BloodInfo>> bloodInfosProvider,
      Provider<FBloodPressureV3_0Contract.View> viewProvider) {
    return new FBloodPressureV3_0Module_ProvideBloodInfoAdapterFactory(bloodInfosProvider, viewProvider);
  }

  /**
   * Static entry point, so component code can build the adapter without a factory instance.
   */
  public static BloodInfoAdapter provideBloodInfoAdapter(List<BloodInfo> bloodInfos,
      FBloodPressureV3_0Contract.View view) {
    return Preconditions.checkNotNull(
        FBloodPressureV3_0Module.provideBloodInfoAdapter(bloodInfos, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
