/*
 * Sets the four package-private fields of a BluetoothPresenter, error handler, device list, mac
 * list and adapter, from providers after construction. injectMembers fetches one value from each
 * provider, in a fixed order, and assigns it through the static inject methods, which
 * BluetoothPresenter_Factory also calls directly. The class sits in the presenter's package so
 * that it can write these fields directly.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.ui.adapter.BluetoothAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider for each field it sets; the constructor dependencies are not handled here.
 */
public final class BluetoothPresenter_MembersInjector implements MembersInjector<BluetoothPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<List<GatherInfo>> gatherInfosProvider;

  private final Provider<List<String>> macListProvider;

  private final Provider<BluetoothAdapter> mAdapterProvider;

  public BluetoothPresenter_MembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<List<GatherInfo>> gatherInfosProvider,
      Provider<List<String>> macListProvider,
      Provider<BluetoothAdapter> mAdapterProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.gatherInfosProvider = gatherInfosProvider;
    this.macListProvider = macListProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<BluetoothPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<List<GatherInfo>> gatherInfosProvider,
      Provider<List<String>> macListProvider,
      Provider<BluetoothAdapter> mAdapterProvider) {
    return new BluetoothPresenter_MembersInjector(rxErrorHandlerProvider, gatherInfosProvider,
        macListProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(BluetoothPresenter instance) {
    // Each provider is asked once per call, so calling this again replaces all four fields with
    // new values.
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectGatherInfos(instance, gatherInfosProvider.get());
    injectMacList(instance, macListProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectRxErrorHandler(BluetoothPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // A plain field assignment with no null check; whatever value is given is stored.
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectGatherInfos(BluetoothPresenter instance, List<GatherInfo> GatherInfos) {
    // Stores the list reference itself, so the presenter sees any later changes made through the
    // same list elsewhere.
    instance.GatherInfos = GatherInfos;
  }

  public static void injectMacList(BluetoothPresenter instance, List<String> macList) {
    // Stores the list reference itself; scanDevice clears this same list.
    instance.macList = macList;
  }

  public static void injectMAdapter(BluetoothPresenter instance, BluetoothAdapter mAdapter) {
    // The adapter set here is the one the presenter notifies after each change to GatherInfos.
    instance.mAdapter = mAdapter;
  }
}
