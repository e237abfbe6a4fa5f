/*
 * Dagger factory for FThermometerV3_5Presenter that calls its constructor with the model and view.
 * It then sets the temperature list, ThermometerInfoAdapter and RxErrorHandler fields through the
 * members injector's static setters. Those three fields are unset while the constructor runs and
 * filled before get() returns. Each get() creates a new presenter and asks each of the five
 * providers for a value, so sharing of the list or adapter between presenters depends on provider
 * scoping.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.ccmp.contract.FThermometerV3_5Contract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.ThermometerInfoAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FThermometerV3_5Presenter_Factory implements Factory<FThermometerV3_5Presenter> {
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<FThermometerV3_5Contract.View> rootViewProvider;

  private final Provider<List<Temperture>> tempertureInfosProvider;

  /**
   * Same ThermometerInfoAdapter type that FThermometerPresenter_Factory supplies to its presenter.
   */
  private final Provider<ThermometerInfoAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public FThermometerV3_5Presenter_Factory(Provider<PubContract.Model> modelProvider,
      Provider<FThermometerV3_5Contract.View> rootViewProvider,
      Provider<List<Temperture>> tempertureInfosProvider,
      Provider<ThermometerInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.tempertureInfosProvider = tempertureInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public FThermometerV3_5Presenter get() {
    FThermometerV3_5Presenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Injection order is tempertureInfos, mAdapter, rxErrorHandler, matching injectMembers.
    FThermometerV3_5Presenter_MembersInjector.injectTempertureInfos(instance, tempertureInfosProvider.get());
    FThermometerV3_5Presenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    FThermometerV3_5Presenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static FThermometerV3_5Presenter_Factory create(Provider<PubContract.Model> modelProvider,
      Provider<FThermometerV3_5Contract.View> rootViewProvider,
      Provider<List<Temperture>> tempertureInfosProvider,
      Provider<ThermometerInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    // Only stores the providers; none of them is asked for a value until get() runs.
    return new FThermometerV3_5Presenter_Factory(modelProvider, rootViewProvider, tempertureInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  public static FThermometerV3_5Presenter newInstance(PubContract.Model model,
      FThermometerV3_5Contract.View rootView) {
    // Returns a presenter whose injected fields are still unset.
    return new FThermometerV3_5Presenter(model, rootView);
  }
}
