/*
 * Supplies DeviceChoosePresenter objects to Dagger. Each get() reads a model and a view from their
 * providers, builds the presenter through newInstance, then sets its device list, adapter and
 * error handler with the static setters of DeviceChoosePresenter_MembersInjector. Because
 * construction comes first, the presenter's constructor cannot read those three fields.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.Device;
import com.velritra.jianao.ccmp.contract.DeviceChooseContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.MyDeviceAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceChoosePresenter_Factory implements Factory<DeviceChoosePresenter> {
  /**
   * The factory keeps providers rather than values, so each get() asks them again. Whether the
   * same object comes back depends on how each provider was bound.
   */
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<DeviceChooseContract.View> rootViewProvider;

  private final Provider<List<Device>> datasProvider;

  private final Provider<MyDeviceAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public DeviceChoosePresenter_Factory(
      Provider<PubContract.Model> modelProvider,
      Provider<DeviceChooseContract.View> rootViewProvider,
      Provider<List<Device>> datasProvider,
      Provider<MyDeviceAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.datasProvider = datasProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public DeviceChoosePresenter get() {
    DeviceChoosePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Field values are fetched and assigned after construction, in the order list, adapter, error
    // handler. A null from any provider is stored as it is.
    DeviceChoosePresenter_MembersInjector.injectDatas(instance, datasProvider.get());
    DeviceChoosePresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    DeviceChoosePresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Only stores the five providers; none of them is called until get().
   */
  public static DeviceChoosePresenter_Factory create(Provider<PubContract.Model> modelProvider,
      Provider<DeviceChooseContract.View> rootViewProvider,
      Provider<List<Device>> datasProvider,
      Provider<MyDeviceAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new DeviceChoosePresenter_Factory(modelProvider, rootViewProvider, datasProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  public static DeviceChoosePresenter newInstance(PubContract.Model model, DeviceChooseContract.View rootView) {
    return new DeviceChoosePresenter(model, rootView);
  }
}
