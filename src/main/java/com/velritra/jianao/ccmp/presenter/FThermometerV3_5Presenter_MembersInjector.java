/*
 * Sets the temperature list, ThermometerInfoAdapter and RxErrorHandler fields on an already
 * constructed FThermometerV3_5Presenter. injectMembers takes one value from each provider per call
 * and passes it to a static setter. The presenter factory calls the same setters after
 * construction, so a presenter built either way has the same three fields assigned in the same
 * order.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.ui.adapter.ThermometerInfoAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FThermometerV3_5Presenter_MembersInjector implements MembersInjector<FThermometerV3_5Presenter> {
  private final Provider<List<Temperture>> tempertureInfosProvider;

  private final Provider<ThermometerInfoAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public FThermometerV3_5Presenter_MembersInjector(
      Provider<List<Temperture>> tempertureInfosProvider,
      Provider<ThermometerInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.tempertureInfosProvider = tempertureInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public void injectMembers(FThermometerV3_5Presenter instance) {
    // Each call fetches fresh values, so injecting the same presenter twice replaces its fields
    // with whatever the providers return next.
    injectTempertureInfos(instance, tempertureInfosProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  public static MembersInjector<FThermometerV3_5Presenter> create(
      Provider<List<Temperture>> tempertureInfosProvider,
      Provider<ThermometerInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new FThermometerV3_5Presenter_MembersInjector(tempertureInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  public static void injectTempertureInfos(FThermometerV3_5Presenter instance,
      List<Temperture> tempertureInfos) {
    // Stores the list reference directly, so the presenter shares the provider's List object.
    instance.tempertureInfos = tempertureInfos;
  }

  public static void injectMAdapter(FThermometerV3_5Presenter instance,
      ThermometerInfoAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectRxErrorHandler(FThermometerV3_5Presenter instance,
      RxErrorHandler rxErrorHandler) {
    // No null check is made on the handler before it is stored.
    instance.rxErrorHandler = rxErrorHandler;
  }
}
