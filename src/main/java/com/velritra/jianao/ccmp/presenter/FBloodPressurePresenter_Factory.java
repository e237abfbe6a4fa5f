/*
 * Produces FBloodPressurePresenter objects for Dagger. get() builds the presenter from a model and
 * an FBloodPressureContract.View via newInstance. It then uses the static setters of
 * FBloodPressurePresenter_MembersInjector to fill the BloodInfo list, BloodInfoAdapter and
 * RxErrorHandler fields. The V3_0 presenter's factory uses the same BloodInfo and BloodInfoAdapter
 * types, but each factory holds its own providers.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.BloodInfo;
import com.velritra.jianao.ccmp.contract.FBloodPressureContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.BloodInfoAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FBloodPressurePresenter_Factory implements Factory<FBloodPressurePresenter> {
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<FBloodPressureContract.View> rootViewProvider;

  /**
   * The list is held as a provider, so it is requested anew on every get(). The binding decides
   * whether presenters share one list.
   */
  private final Provider<List<BloodInfo>> bloodInfosProvider;

  private final Provider<BloodInfoAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public FBloodPressurePresenter_Factory(Provider<PubContract.Model> modelProvider,
      Provider<FBloodPressureContract.View> rootViewProvider,
      Provider<List<BloodInfo>> bloodInfosProvider, Provider<BloodInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.bloodInfosProvider = bloodInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public FBloodPressurePresenter get() {
    // The constructor sees only the model and view. The three fields are assigned after it
    // returns, so logic that needs them cannot run in the constructor.
    FBloodPressurePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    FBloodPressurePresenter_MembersInjector.injectBloodInfos(instance, bloodInfosProvider.get());
    FBloodPressurePresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    FBloodPressurePresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Wraps the providers without invoking any of them.
   */
  public static FBloodPressurePresenter_Factory create(Provider<PubContract.Model> modelProvider,
      Provider<FBloodPressureContract.View> rootViewProvider,
      Provider<List<BloodInfo>> bloodInfosProvider, Provider<BloodInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new FBloodPressurePresenter_Factory(modelProvider, rootViewProvider, bloodInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  public static FBloodPressurePresenter newInstance(PubContract.Model model,
      FBloodPressureContract.View rootView) {
    return new FBloodPressurePresenter(model, rootView);
  }
}
