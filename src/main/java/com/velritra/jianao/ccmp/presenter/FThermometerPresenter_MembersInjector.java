/*
 * Fills the temperature list, ThermometerInfoAdapter and RxErrorHandler fields of an existing
 * FThermometerPresenter. injectMembers pulls one value from each provider per call and routes it
 * through the static setters. The presenter factory also calls those setters right after
 * construction, so both paths set the same three fields in the same order.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.ui.adapter.ThermometerInfoAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FThermometerPresenter_MembersInjector implements MembersInjector<FThermometerPresenter> {
  private final Provider<List<Temperture>> tempertureInfosProvider;

  private final Provider<ThermometerInfoAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public FThermometerPresenter_MembersInjector(
      Provider<List<Temperture>> tempertureInfosProvider,
      Provider<ThermometerInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.tempertureInfosProvider = tempertureInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public void injectMembers(FThermometerPresenter instance) {
    injectTempertureInfos(instance, tempertureInfosProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  public static MembersInjector<FThermometerPresenter> create(
      Provider<List<Temperture>> tempertureInfosProvider,
      Provider<ThermometerInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new FThermometerPresenter_MembersInjector(tempertureInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  public static void injectTempertureInfos(FThermometerPresenter instance,
      List<Temperture> tempertureInfos) {
    // Assigns the provided list reference, so the presenter works on the same List object the
    // provider returned.
    instance.tempertureInfos = tempertureInfos;
  }

  public static void injectMAdapter(FThermometerPresenter instance,
      ThermometerInfoAdapter mAdapter) {
    // No null check is made; a null adapter from the provider is stored as is.
    instance.mAdapter = mAdapter;
  }

  public static void injectRxErrorHandler(FThermometerPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // Direct field writes like this need the presenter's fields to be visible from this package.
    instance.rxErrorHandler = rxErrorHandler;
  }
}
