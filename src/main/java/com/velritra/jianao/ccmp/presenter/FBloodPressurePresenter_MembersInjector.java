/*
 * Sets the BloodInfo list, BloodInfoAdapter and RxErrorHandler fields of an already-constructed
 * FBloodPressurePresenter. injectMembers fetches one value per provider and forwards it to the
 * matching static setter. FBloodPressurePresenter_Factory does not use injectMembers; it calls the
 * setters itself right after construction. Because the setters write the fields directly, those
 * fields must be accessible from this package.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.BloodInfo;
import com.velritra.jianao.ui.adapter.BloodInfoAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FBloodPressurePresenter_MembersInjector implements MembersInjector<FBloodPressurePresenter> {
  private final Provider<List<BloodInfo>> bloodInfosProvider;

  private final Provider<BloodInfoAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public FBloodPressurePresenter_MembersInjector(Provider<List<BloodInfo>> bloodInfosProvider,
      Provider<BloodInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.bloodInfosProvider = bloodInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector<FBloodPressurePresenter> create(
      Provider<List<BloodInfo>> bloodInfosProvider,
      Provider<BloodInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new FBloodPressurePresenter_MembersInjector(bloodInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(FBloodPressurePresenter instance) {
    // Each call pulls fresh values, so a second call replaces the list, adapter and handler set by
    // the first.
    injectBloodInfos(instance, bloodInfosProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  public static void injectBloodInfos(FBloodPressurePresenter instance,
      List<BloodInfo> bloodInfos) {
    // Assigns the given list reference directly, with no null check.
    instance.bloodInfos = bloodInfos;
  }

  public static void injectMAdapter(FBloodPressurePresenter instance, BloodInfoAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectRxErrorHandler(FBloodPressurePresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
