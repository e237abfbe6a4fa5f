/*
 * Creates the BloodOxygenAdapter for the blood-oxygen fragment. Each get() resolves the info list
 * and the view from their providers and delegates to FBloodOxygenModule.provideBloodOxygenAdapter.
 * The static wrapper checks that result for null and throws a NullPointerException with the fixed
 * message. create() builds a factory bound to the two providers.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.BloodOxygenInfo;
import com.velritra.jianao.ccmp.contract.FBloodOxygenContract;
import com.velritra.jianao.ui.adapter.BloodOxygenAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FBloodOxygenModule_ProvideBloodOxygenAdapterFactory implements Factory<BloodOxygenAdapter> {
  /**
   * Supplies the BloodOxygenInfo list the adapter is built over.
   */
  private final Provider<List<BloodOxygenInfo>> bloodInfosProvider;

  private final Provider<FBloodOxygenContract.View> viewProvider;

  public FBloodOxygenModule_ProvideBloodOxygenAdapterFactory(
      Provider<List<BloodOxygenInfo>> bloodInfosProvider,
      Provider<FBloodOxygenContract.View> viewProvider) {
    this.bloodInfosProvider = bloodInfosProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BloodOxygenAdapter get() {
    return provideBloodOxygenAdapter(bloodInfosProvider.get(), viewProvider.get());
  }

  public static FBloodOxygenModule_ProvideBloodOxygenAdapterFactory create(
      Provider<List<BloodOxygenInfo>> bloodInfosProvider,
      Provider<FBloodOxygenContract.View> viewProvider) {
    return new FBloodOxygenModule_ProvideBloodOxygenAdapterFactory(bloodInfosProvider, viewProvider);
  }

  /**
   * Static form for callers that already hold both arguments; the arguments are forwarded to the
   * module unchanged.
   */
  public static BloodOxygenAdapter provideBloodOxygenAdapter(List<BloodOxygenInfo> bloodInfos,
      FBloodOxygenContract.View view) {
    return Preconditions.checkNotNull(FBloodOxygenModule.provideBloodOxygenAdapter(bloodInfos, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
