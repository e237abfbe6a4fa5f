/*
 * Supplies FBloodOxygenPresenter objects to Dagger in two stages. First, newInstance builds the
 * presenter from a model and a view taken from their providers. Then the static setters of
 * FBloodOxygenPresenter_MembersInjector assign a BloodOxygenInfo list, a BloodOxygenAdapter and an
 * RxErrorHandler to its fields. All five dependencies come from providers held in final fields, so
 * one factory can produce many presenters.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.BloodOxygenInfo;
import com.velritra.jianao.ccmp.contract.FBloodOxygenContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.BloodOxygenAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FBloodOxygenPresenter_Factory implements Factory<FBloodOxygenPresenter> {
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<FBloodOxygenContract.View> rootViewProvider;

  /**
   * Field values are fetched on each get() call, so whether two presenters share one list or
   * adapter depends on the binding behind these providers.
   */
  private final Provider<List<BloodOxygenInfo>> bloodInfosProvider;

  private final Provider<BloodOxygenAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public FBloodOxygenPresenter_Factory(Provider<PubContract.Model> modelProvider,
      Provider<FBloodOxygenContract.View> rootViewProvider,
      Provider<List<BloodOxygenInfo>> bloodInfosProvider,
      Provider<BloodOxygenAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.bloodInfosProvider = bloodInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public FBloodOxygenPresenter get() {
    // Construction must come first because the setters below need an instance. The constructor
    // therefore runs before the list, adapter and handler are set.
    FBloodOxygenPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    FBloodOxygenPresenter_MembersInjector.injectBloodInfos(instance, bloodInfosProvider.get());
    FBloodOxygenPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    FBloodOxygenPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static FBloodOxygenPresenter_Factory create(Provider<PubContract.Model> modelProvider,
      Provider<FBloodOxygenContract.View> rootViewProvider,
      Provider<List<BloodOxygenInfo>> bloodInfosProvider,
      Provider<BloodOxygenAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new FBloodOxygenPresenter_Factory(modelProvider, rootViewProvider, bloodInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  /**
   * Builds a presenter without field injection; this method does not assign the list, adapter or
   * handler.
   */
  public static FBloodOxygenPresenter newInstance(PubContract.Model model,
      FBloodOxygenContract.View rootView) {
    return new FBloodOxygenPresenter(model, rootView);
  }
}
