/*
 * Builds a BluetoothPresenter for Dagger by first calling the two-argument constructor through
 * newInstance and then setting the four field dependencies through
 * BluetoothPresenter_MembersInjector's static methods. Because the fields are set only after
 * construction, none of them can be used in the constructor. Each get call asks every provider
 * again, so whether two presenters share the same lists depends on how the providers are bound.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.ccmp.contract.BluetoothContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.BluetoothAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds six providers: the two constructor dependencies and the four fields that are set later.
 */
public final class BluetoothPresenter_Factory implements Factory<BluetoothPresenter> {
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<BluetoothContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<List<GatherInfo>> gatherInfosProvider;

  private final Provider<List<String>> macListProvider;

  private final Provider<BluetoothAdapter> mAdapterProvider;

  public BluetoothPresenter_Factory(
      Provider<PubContract.Model> modelProvider,
      Provider<BluetoothContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<List<GatherInfo>> gatherInfosProvider,
      Provider<List<String>> macListProvider,
      Provider<BluetoothAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.gatherInfosProvider = gatherInfosProvider;
    this.macListProvider = macListProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Returns a new presenter on each call, building it in two steps.
   */
  @Override
  public BluetoothPresenter get() {
    // The constructor runs first and receives only the model and the view.
    BluetoothPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Sets the fields in order: error handler, device list, mac list, adapter; no method that uses
    // them is called before get returns.
    BluetoothPresenter_MembersInjector.injectRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    BluetoothPresenter_MembersInjector.injectGatherInfos(instance, gatherInfosProvider.get());
    BluetoothPresenter_MembersInjector.injectMacList(instance, macListProvider.get());
    BluetoothPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  /**
   * Wraps the providers without calling any of them; the objects are only built when get is
   * called.
   */
  public static BluetoothPresenter_Factory create(
      Provider<PubContract.Model> modelProvider,
      Provider<BluetoothContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<List<GatherInfo>> gatherInfosProvider,
      Provider<List<String>> macListProvider,
      Provider<BluetoothAdapter> mAdapterProvider) {
    return new BluetoothPresenter_Factory(
        modelProvider,
        rootViewProvider,
        rxErrorHandlerProvider,
        gatherInfosProvider,
        macListProvider,
        mAdapterProvider);
  }

  /**
   * Builds a presenter with only its constructor dependencies; the caller must set the four fields
   * before the presenter is used.
   */
  public static BluetoothPresenter newInstance(PubContract.Model model,
      BluetoothContract.View rootView) {
    return new BluetoothPresenter(model, rootView);
  }
}
