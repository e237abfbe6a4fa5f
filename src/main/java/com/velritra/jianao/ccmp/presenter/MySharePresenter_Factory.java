/*
 * Builds MySharePresenter objects for Dagger. get calls the two-argument constructor with the
 * model and view, then sets the share list, adapter and error handler via
 * MySharePresenter_MembersInjector's static methods. Each get call returns a new presenter and
 * calls every one of the five providers once. create wraps the providers, and newInstance skips
 * the field step.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.UserShare;
import com.velritra.jianao.ccmp.contract.MyShareContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.MyShareAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MySharePresenter_Factory implements Factory<MySharePresenter> {
    /**
     * These providers are stored unresolved and none is called until get, so building the factory
     * creates no model, view or adapter.
     */
    private final Provider<PubContract.Model> modelProvider;
    private final Provider<MyShareContract.View> rootViewProvider;
    private final Provider<List<UserShare>> datasProvider;
    private final Provider<MyShareAdapter> mAdapterProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    public MySharePresenter_Factory(
            Provider<PubContract.Model> modelProvider,
            Provider<MyShareContract.View> rootViewProvider,
            Provider<List<UserShare>> datasProvider,
            Provider<MyShareAdapter> mAdapterProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.datasProvider = datasProvider;
        this.mAdapterProvider = mAdapterProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    }

    @Override
    public MySharePresenter get() {
        // Fields are injected after the constructor returns, so MySharePresenter's constructor
        // cannot rely on datas, mAdapter or rxErrorHandler.
        MySharePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
        MySharePresenter_MembersInjector.injectDatas(instance, datasProvider.get());
        MySharePresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
        MySharePresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        return instance;
    }

    public static MySharePresenter_Factory create(Provider<PubContract.Model> modelProvider,
                                                     Provider<MyShareContract.View> rootViewProvider,
                                                     Provider<List<UserShare>> datasProvider,
                                                     Provider<MyShareAdapter> mAdapterProvider,
                                                     Provider<RxErrorHandler> rxErrorHandlerProvider) {
        return new MySharePresenter_Factory(modelProvider, rootViewProvider, datasProvider, mAdapterProvider, rxErrorHandlerProvider);
    }

    /**
     * Returns a presenter whose three injected fields are still unset. getDatas uses datas,
     * mAdapter and rxErrorHandler, so they must be assigned before it is called.
     */
    public static MySharePresenter newInstance(PubContract.Model model, MyShareContract.View rootView) {
        return new MySharePresenter(model, rootView);
    }
}
