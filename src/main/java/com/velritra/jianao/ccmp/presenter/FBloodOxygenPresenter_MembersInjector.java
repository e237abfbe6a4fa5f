/*
 * Assigns a BloodOxygenInfo list, a BloodOxygenAdapter and an RxErrorHandler to an existing
 * FBloodOxygenPresenter. injectMembers reads one value from each stored provider and delegates to
 * the static setters, which FBloodOxygenPresenter_Factory also calls directly. The assignment for
 * each field therefore lives in a single setter. Since the setters write the fields directly,
 * those fields must be reachable from this package.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.BloodOxygenInfo;
import com.velritra.jianao.ui.adapter.BloodOxygenAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FBloodOxygenPresenter_MembersInjector implements MembersInjector<FBloodOxygenPresenter> {
  private final Provider<List<BloodOxygenInfo>> bloodInfosProvider;

  private final Provider<BloodOxygenAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public FBloodOxygenPresenter_MembersInjector(
      Provider<List<BloodOxygenInfo>> bloodInfosProvider,
      Provider<BloodOxygenAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.bloodInfosProvider = bloodInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector<FBloodOxygenPresenter> create(
      Provider<List<BloodOxygenInfo>> bloodInfosProvider,
      Provider<BloodOxygenAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new FBloodOxygenPresenter_MembersInjector(bloodInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(FBloodOxygenPresenter instance) {
    // Providers are read in the order list, adapter, handler. Repeating the call overwrites all
    // three fields with whatever the providers return at that time.
    injectBloodInfos(instance, bloodInfosProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  public static void injectBloodInfos(FBloodOxygenPresenter instance,
      List<BloodOxygenInfo> bloodInfos) {
    // Any value, null included, is stored without checks.
    instance.bloodInfos = bloodInfos;
  }

  public static void injectMAdapter(FBloodOxygenPresenter instance, BloodOxygenAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectRxErrorHandler(FBloodOxygenPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
