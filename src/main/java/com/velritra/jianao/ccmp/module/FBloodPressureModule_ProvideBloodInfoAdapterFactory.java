/*
 * Creates the BloodInfoAdapter for the blood-pressure fragment. Each get() pulls the BloodInfo
 * list and the view from their providers and passes both to
 * FBloodPressureModule.provideBloodInfoAdapter, which constructs the adapter with the fragment's
 * activity. The static wrapper throws a NullPointerException with the quoted message if the module
 * returns null.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.BloodInfo;
import com.velritra.jianao.ccmp.contract.FBloodPressureContract;
import com.velritra.jianao.ui.adapter.BloodInfoAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FBloodPressureModule_ProvideBloodInfoAdapterFactory implements Factory<BloodInfoAdapter> {
  /**
   * Supplies the BloodInfo list the adapter is built over.
   */
  private final Provider<List<BloodInfo>> bloodInfosProvider;

  private final Provider<FBloodPressureContract.View> viewProvider;

  public FBloodPressureModule_ProvideBloodInfoAdapterFactory(
      Provider<List<BloodInfo>> bloodInfosProvider,
      Provider<FBloodPressureContract.View> viewProvider) {
    this.bloodInfosProvider = bloodInfosProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BloodInfoAdapter get() {
    return provideBloodInfoAdapter(bloodInfosProvider.get(), viewProvider.get());
  }

  public static FBloodPressureModule_ProvideBloodInfoAdapterFactory create(
      Provider<List<BloodInfo>> bloodInfosProvider,
      Provider<FBloodPressureContract.View> viewProvider) {
    return new FBloodPressureModule_ProvideBloodInfoAdapterFactory(bloodInfosProvider, viewProvider);
  }

  /**
   * Static form for callers holding both arguments; the view is needed here because the module
   * reads the activity from it.
   */
  public static BloodInfoAdapter provideBloodInfoAdapter(List<BloodInfo> bloodInfos,
      FBloodPressureContract.View view) {
    return Preconditions.checkNotNull(FBloodPressureModule.provideBloodInfoAdapter(bloodInfos, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
