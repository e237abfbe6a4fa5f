/*
 * Assigns the four injected fields of an already constructed FTemperaturePresenter: its
 * temperature list, info adapter, RxErrorHandler and float list. injectMembers calls each provider
 * once and passes the value to a static setter. The presenter factory calls those same setters
 * right after construction. Because the setters write the fields directly, the fields must stay
 * non-private and in this package.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.ui.adapter.TempertureInfoAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FTemperaturePresenter_MembersInjector implements MembersInjector<FTemperaturePresenter> {
  private final Provider<List<Temperture>> tempertureInfosProvider;

  private final Provider<TempertureInfoAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<List<Float>> realTimeFloatProvider;

  public FTemperaturePresenter_MembersInjector(
      Provider<List<Temperture>> tempertureInfosProvider,
      Provider<TempertureInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<List<Float>> realTimeFloatProvider) {
    this.tempertureInfosProvider = tempertureInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.realTimeFloatProvider = realTimeFloatProvider;
  }

  @Override
  public void injectMembers(FTemperaturePresenter instance) {
    // The order matches the factory's get(), so both paths leave the presenter in the same state.
    injectTempertureInfos(instance, tempertureInfosProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectRealTimeFloat(instance, realTimeFloatProvider.get());
  }

  public static MembersInjector<FTemperaturePresenter> create(
      Provider<List<Temperture>> tempertureInfosProvider,
      Provider<TempertureInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<List<Float>> realTimeFloatProvider) {
    return new FTemperaturePresenter_MembersInjector(tempertureInfosProvider, mAdapterProvider, rxErrorHandlerProvider, realTimeFloatProvider);
  }

  public static void injectTempertureInfos(FTemperaturePresenter instance,
      List<Temperture> tempertureInfos) {
    // Stores the reference itself, so the presenter and the provider's caller see the same List
    // object.
    instance.tempertureInfos = tempertureInfos;
  }

  public static void injectMAdapter(FTemperaturePresenter instance,
      TempertureInfoAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectRxErrorHandler(FTemperaturePresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectRealTimeFloat(FTemperaturePresenter instance,
      List<Float> realTimeFloat) {
    // Like the other setters, it makes no null check; a null from the provider is stored as is.
    instance.realTimeFloat = realTimeFloat;
  }
}
