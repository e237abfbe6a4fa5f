/*
 * Writes the BloodInfo list, BloodInfoAdapter and RxErrorHandler fields of an existing
 * FBloodPressureV3_0Presenter. injectMembers reads one value per provider and passes each to the
 * matching static setter. FBloodPressureV3_0Presenter_Factory calls the same setters directly
 * after construction, so the assignments stay in one place. The setters touch the fields directly,
 * so those fields must be visible from this package.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.BloodInfo;
import com.velritra.jianao.ui.adapter.BloodInfoAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FBloodPressureV3_0Presenter_MembersInjector implements MembersInjector<FBloodPressureV3_0Presenter> {
  private final Provider<List<BloodInfo>> bloodInfosProvider;

  private final Provider<BloodInfoAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public FBloodPressureV3_0Presenter_MembersInjector(Provider<List<BloodInfo>> bloodInfosProvider,
      Provider<BloodInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.bloodInfosProvider = bloodInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector<FBloodPressureV3_0Presenter> create(
      Provider<List<BloodInfo>> bloodInfosProvider,
      Provider<BloodInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new FBloodPressureV3_0Presenter_MembersInjector(bloodInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(FBloodPressureV3_0Presenter instance) {
    // Values are read on every call, so injecting twice overwrites all three fields with the
    // providers' current results.
    injectBloodInfos(instance, bloodInfosProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  public static void injectBloodInfos(FBloodPressureV3_0Presenter instance,
      List<BloodInfo> bloodInfos) {
    // Stores the given reference directly, null included.
    instance.bloodInfos = bloodInfos;
  }

  public static void injectMAdapter(FBloodPressureV3_0Presenter instance,
      BloodInfoAdapter mAdapter) {
    // Like the other setters, this one performs no validation.
    instance.mAdapter = mAdapter;
  }

  public static void injectRxErrorHandler(FBloodPressureV3_0Presenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
