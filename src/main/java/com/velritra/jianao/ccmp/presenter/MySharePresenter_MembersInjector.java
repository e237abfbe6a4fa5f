/*
 * Completes a constructed MySharePresenter by setting its package-private datas, mAdapter and
 * rxErrorHandler fields. injectMembers takes one value from each provider and hands it to the
 * matching static method. MySharePresenter_Factory.get reuses those static methods right after
 * construction, so both paths set the fields the same way.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.UserShare;
import com.velritra.jianao.ui.adapter.MyShareAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySharePresenter_MembersInjector implements MembersInjector<MySharePresenter> {
    private final Provider<List<UserShare>> datasProvider;
    private final Provider<MyShareAdapter> mAdapterProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    public MySharePresenter_MembersInjector(Provider<List<UserShare>> datasProvider,
                                             Provider<MyShareAdapter> mAdapterProvider,
                                             Provider<RxErrorHandler> rxErrorHandlerProvider) {
        this.datasProvider = datasProvider;
        this.mAdapterProvider = mAdapterProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    }

    @Override
    public void injectMembers(MySharePresenter instance) {
        // getDatas needs all three fields, so it must not be called on a presenter before this
        // method or the factory has set them.
        injectDatas(instance, datasProvider.get());
        injectMAdapter(instance, mAdapterProvider.get());
        injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    }

    public static MembersInjector<MySharePresenter> create(Provider<List<UserShare>> datasProvider,
                                                            Provider<MyShareAdapter> mAdapterProvider,
                                                            Provider<RxErrorHandler> rxErrorHandlerProvider) {
        return new MySharePresenter_MembersInjector(datasProvider, mAdapterProvider, rxErrorHandlerProvider);
    }

    /**
     * Direct field write. Renaming the field or making it private would break both this method and
     * MySharePresenter_Factory.
     */
    public static void injectDatas(MySharePresenter instance, List<UserShare> datas) {
        instance.datas = datas;
    }

    public static void injectMAdapter(MySharePresenter instance, MyShareAdapter mAdapter) {
        instance.mAdapter = mAdapter;
    }

    public static void injectRxErrorHandler(MySharePresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }
}
