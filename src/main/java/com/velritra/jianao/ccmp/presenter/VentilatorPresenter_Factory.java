/*
 * Creates VentilatorPresenter instances for Dagger: the model and FVentilatorContract view go to
 * the constructor, and the Ventilator list, adapter and RxErrorHandler are then set on the new
 * object through VentilatorPresenter_MembersInjector. The list is injected as breathInfos, so
 * breathInfosProvider feeds that field. Each get call queries every provider once.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.Ventilator;
import com.velritra.jianao.ccmp.contract.FVentilatorContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.VentilatorAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VentilatorPresenter_Factory implements Factory<VentilatorPresenter> {
  private final Provider<PubContract.Model> modelProvider;
  private final Provider<FVentilatorContract.View> rootViewProvider;
  private final Provider<List<Ventilator>> breathInfosProvider;
  private final Provider<VentilatorAdapter> mAdapterProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public VentilatorPresenter_Factory(
      Provider<PubContract.Model> modelProvider,
      Provider<FVentilatorContract.View> rootViewProvider,
      Provider<List<Ventilator>> breathInfosProvider,
      Provider<VentilatorAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.breathInfosProvider = breathInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public VentilatorPresenter get() {
    // Construction comes first and injection second, so the three fields are not yet set while the
    // VentilatorPresenter constructor executes.
    VentilatorPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    VentilatorPresenter_MembersInjector.injectBreathInfos(instance, breathInfosProvider.get());
    VentilatorPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    VentilatorPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Wraps the five providers without resolving any of them.
   */
  public static VentilatorPresenter_Factory create(
      Provider<PubContract.Model> modelProvider,
      Provider<FVentilatorContract.View> rootViewProvider,
      Provider<List<Ventilator>> breathInfosProvider,
      Provider<VentilatorAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new VentilatorPresenter_Factory(
        modelProvider, rootViewProvider, breathInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  /**
   * Yields a presenter without breathInfos, mAdapter and rxErrorHandler; get assigns those
   * afterward through the members injector.
   */
  public static VentilatorPresenter newInstance(
      PubContract.Model model, FVentilatorContract.View rootView) {
    return new VentilatorPresenter(model, rootView);
  }
}
