/*
 * Assigns the device list, adapter and RxErrorHandler onto an already built MyDevicePresenter.
 * injectMembers pulls one value from each stored provider and passes it to the matching static
 * method, which writes the presenter field directly. MyDevicePresenter_Factory calls those same
 * static methods right after constructing a presenter, so both paths set the fields the same way.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.Device;
import com.velritra.jianao.ui.adapter.MyDeviceAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDevicePresenter_MembersInjector implements MembersInjector<MyDevicePresenter> {
    private final Provider<List<Device>> datasProvider;
    private final Provider<MyDeviceAdapter> mAdapterProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    public MyDevicePresenter_MembersInjector(Provider<List<Device>> datasProvider,
                                              Provider<MyDeviceAdapter> mAdapterProvider,
                                              Provider<RxErrorHandler> rxErrorHandlerProvider) {
        this.datasProvider = datasProvider;
        this.mAdapterProvider = mAdapterProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    }

    @Override
    public void injectMembers(MyDevicePresenter instance) {
        // Each provider is called once per injectMembers call. Calling this again on the same
        // presenter overwrites all three fields.
        injectDatas(instance, datasProvider.get());
        injectMAdapter(instance, mAdapterProvider.get());
        injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    }

    public static MembersInjector<MyDevicePresenter> create(Provider<List<Device>> datasProvider,
                                                             Provider<MyDeviceAdapter> mAdapterProvider,
                                                             Provider<RxErrorHandler> rxErrorHandlerProvider) {
        return new MyDevicePresenter_MembersInjector(datasProvider, mAdapterProvider, rxErrorHandlerProvider);
    }

    /**
     * Writes the field directly, which only compiles while MyDevicePresenter.datas stays
     * non-private and this class stays in the same package.
     */
    public static void injectDatas(MyDevicePresenter instance, List<Device> datas) {
        instance.datas = datas;
    }

    public static void injectMAdapter(MyDevicePresenter instance, MyDeviceAdapter mAdapter) {
        instance.mAdapter = mAdapter;
    }

    public static void injectRxErrorHandler(MyDevicePresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }
}
