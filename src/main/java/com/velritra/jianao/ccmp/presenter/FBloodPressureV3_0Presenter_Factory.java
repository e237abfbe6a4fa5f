/*
 * Supplies FBloodPressureV3_0Presenter objects to Dagger. get() constructs the presenter from a
 * model and an FBloodPressureV3_0Contract.View through newInstance. It then fills the BloodInfo
 * list, BloodInfoAdapter and RxErrorHandler fields through the static setters of
 * FBloodPressureV3_0Presenter_MembersInjector. The factory keeps only providers, so each get()
 * gathers its dependencies afresh.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.BloodInfo;
import com.velritra.jianao.ccmp.contract.FBloodPressureV3_0Contract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.BloodInfoAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FBloodPressureV3_0Presenter_Factory implements Factory<FBloodPressureV3_0Presenter> {
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<FBloodPressureV3_0Contract.View> rootViewProvider;

  /**
   * The list comes from a provider on each get(); whether presenters share it depends on the
   * binding.
   */
  private final Provider<List<BloodInfo>> bloodInfosProvider;

  private final Provider<BloodInfoAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public FBloodPressureV3_0Presenter_Factory(Provider<PubContract.Model> modelProvider,
      Provider<FBloodPressureV3_0Contract.View> rootViewProvider,
      Provider<List<BloodInfo>> bloodInfosProvider, Provider<BloodInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.bloodInfosProvider = bloodInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public FBloodPressureV3_0Presenter get() {
    // Only the model and view go to the constructor. The three remaining dependencies are assigned
    // afterwards, in the order list, adapter, handler.
    FBloodPressureV3_0Presenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    FBloodPressureV3_0Presenter_MembersInjector.injectBloodInfos(instance, bloodInfosProvider.get());
    FBloodPressureV3_0Presenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    FBloodPressureV3_0Presenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Stores the providers; none of them is called here.
   */
  public static FBloodPressureV3_0Presenter_Factory create(
      Provider<PubContract.Model> modelProvider,
      Provider<FBloodPressureV3_0Contract.View> rootViewProvider,
      Provider<List<BloodInfo>> bloodInfosProvider, Provider<BloodInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new FBloodPressureV3_0Presenter_Factory(modelProvider, rootViewProvider, bloodInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  /**
   * get() uses this method, and it can also be called on its own. In that case the list, adapter
   * and handler are not assigned by this method.
   */
  public static FBloodPressureV3_0Presenter newInstance(PubContract.Model model,
      FBloodPressureV3_0Contract.View rootView) {
    return new FBloodPressureV3_0Presenter(model, rootView);
  }
}
