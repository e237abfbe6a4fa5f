/*
 * Dagger factory for FTemperaturePresenter that constructs the presenter from the model and view,
 * then fills four fields through the members injector's static setters. Only the model and view
 * reach the constructor. The temperature list, adapter, error handler and float list are set
 * afterwards, so none of them can be used during construction. Each get() builds a new presenter
 * and asks every provider for a value, so whether the lists and adapter are shared between
 * presenters depends on how those providers are scoped.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.ccmp.contract.FTemperatureContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.TempertureInfoAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FTemperaturePresenter_Factory implements Factory<FTemperaturePresenter> {
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<FTemperatureContract.View> rootViewProvider;

  /**
   * Supplies the List<Temperture> that becomes the presenter's tempertureInfos field.
   */
  private final Provider<List<Temperture>> tempertureInfosProvider;

  private final Provider<TempertureInfoAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Supplies the List<Float> assigned to realTimeFloat, the last field set in get().
   */
  private final Provider<List<Float>> realTimeFloatProvider;

  public FTemperaturePresenter_Factory(Provider<PubContract.Model> modelProvider,
      Provider<FTemperatureContract.View> rootViewProvider,
      Provider<List<Temperture>> tempertureInfosProvider,
      Provider<TempertureInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<List<Float>> realTimeFloatProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.tempertureInfosProvider = tempertureInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.realTimeFloatProvider = realTimeFloatProvider;
  }

  @Override
  public FTemperaturePresenter get() {
    FTemperaturePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Fields are set in a fixed order: tempertureInfos, mAdapter, rxErrorHandler, realTimeFloat.
    // Each provider is called once per get().
    FTemperaturePresenter_MembersInjector.injectTempertureInfos(instance, tempertureInfosProvider.get());
    FTemperaturePresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    FTemperaturePresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    FTemperaturePresenter_MembersInjector.injectRealTimeFloat(instance, realTimeFloatProvider.get());
    return instance;
  }

  public static FTemperaturePresenter_Factory create(Provider<PubContract.Model> modelProvider,
      Provider<FTemperatureContract.View> rootViewProvider,
      Provider<List<Temperture>> tempertureInfosProvider,
      Provider<TempertureInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<List<Float>> realTimeFloatProvider) {
    return new FTemperaturePresenter_Factory(modelProvider, rootViewProvider, tempertureInfosProvider, mAdapterProvider, rxErrorHandlerProvider, realTimeFloatProvider);
  }

  public static FTemperaturePresenter newInstance(PubContract.Model model,
      FTemperatureContract.View rootView) {
    // Returns a presenter with all four injected fields still unset.
    return new FTemperaturePresenter(model, rootView);
  }
}
