/*
 * Sets the three non-constructor fields of an existing DeviceChoosePresenter: its device list,
 * adapter and error handler. injectMembers takes one value from each stored provider and passes it
 * to the matching static setter. DeviceChoosePresenter_Factory calls those same setters directly
 * after construction. The setters write the fields directly, so those fields must be visible from
 * this package.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.Device;
import com.velritra.jianao.ui.adapter.MyDeviceAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceChoosePresenter_MembersInjector implements MembersInjector<DeviceChoosePresenter> {
  private final Provider<List<Device>> datasProvider;

  private final Provider<MyDeviceAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public DeviceChoosePresenter_MembersInjector(
      Provider<List<Device>> datasProvider,
      Provider<MyDeviceAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.datasProvider = datasProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector<DeviceChoosePresenter> create(
      Provider<List<Device>> datasProvider, Provider<MyDeviceAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new DeviceChoosePresenter_MembersInjector(datasProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(DeviceChoosePresenter instance) {
    // Each call fetches fresh values from the providers, so injecting the same presenter twice
    // replaces all three fields.
    injectDatas(instance, datasProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  /**
   * There is no null check: whatever value is given becomes the field.
   */
  public static void injectDatas(DeviceChoosePresenter instance, List<Device> datas) {
    instance.datas = datas;
  }

  public static void injectMAdapter(DeviceChoosePresenter instance, MyDeviceAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectRxErrorHandler(DeviceChoosePresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
