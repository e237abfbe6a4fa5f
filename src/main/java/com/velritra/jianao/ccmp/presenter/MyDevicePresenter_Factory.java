/*
 * Builds MyDevicePresenter objects for Dagger. get runs the two-argument constructor with the
 * model and view, then fills the presenter's device list, adapter and error handler fields through
 * the static setters of MyDevicePresenter_MembersInjector. Each get call produces a new presenter
 * and calls each of the five providers once. create wraps the providers, and newInstance only runs
 * the constructor, without the field step.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.Device;
import com.velritra.jianao.ccmp.contract.MyDeviceContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.MyDeviceAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDevicePresenter_Factory implements Factory<MyDevicePresenter> {
    /**
     * None of these providers is called until get runs, so building the factory creates no model,
     * view, list or adapter.
     */
    private final Provider<PubContract.Model> modelProvider;
    private final Provider<MyDeviceContract.View> rootViewProvider;
    private final Provider<List<Device>> datasProvider;
    private final Provider<MyDeviceAdapter> mAdapterProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    public MyDevicePresenter_Factory(
            Provider<PubContract.Model> modelProvider,
            Provider<MyDeviceContract.View> rootViewProvider,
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
    public MyDevicePresenter get() {
        // The constructor runs first, so datas, mAdapter and rxErrorHandler are not yet injected
        // while MyDevicePresenter's constructor executes. They are assigned only in the three
        // lines below.
        MyDevicePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
        MyDevicePresenter_MembersInjector.injectDatas(instance, datasProvider.get());
        MyDevicePresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
        MyDevicePresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        return instance;
    }

    public static MyDevicePresenter_Factory create(Provider<PubContract.Model> modelProvider,
                                                     Provider<MyDeviceContract.View> rootViewProvider,
                                                     Provider<List<Device>> datasProvider,
                                                     Provider<MyDeviceAdapter> mAdapterProvider,
                                                     Provider<RxErrorHandler> rxErrorHandlerProvider) {
        return new MyDevicePresenter_Factory(modelProvider, rootViewProvider, datasProvider, mAdapterProvider, rxErrorHandlerProvider);
    }

    /**
     * Runs the constructor only. A caller using this directly must set the three fields itself,
     * for example with MyDevicePresenter_MembersInjector.
     */
    public static MyDevicePresenter newInstance(PubContract.Model model, MyDeviceContract.View rootView) {
        return new MyDevicePresenter(model, rootView);
    }
}
