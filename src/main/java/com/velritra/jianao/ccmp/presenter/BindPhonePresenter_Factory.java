/*
 * Creates BindPhonePresenter objects for Dagger. create stores five providers, and get builds the
 * presenter from the model and the view, then fills the error handler, the area-code list and the
 * adapter through the static setters on BindPhonePresenter_MembersInjector. Each get call asks
 * every provider again, so whether two presenters share a list or an adapter depends on how those
 * providers are scoped.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities;
import com.velritra.jianao.ccmp.contract.BindPhoneContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.ChooseAreaCodeAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindPhonePresenter_Factory
    implements Factory<BindPhonePresenter>
{
    private final Provider<PubContract.Model> modelProvider;

    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    private final Provider<BindPhoneContract.View> rootViewProvider;

    private final Provider<List<PhoneAreaCodeEntities>> datasProvider;

    private final Provider<ChooseAreaCodeAdapter> mAdapterProvider;

    /**
     * Parameter order is model, view, error handler, list, adapter, which differs from the field
     * declaration order, so callers must follow the parameters.
     */
    public BindPhonePresenter_Factory( Provider<PubContract.Model> modelProvider,
                                       Provider<BindPhoneContract.View> rootViewProvider,
                                       Provider<RxErrorHandler> rxErrorHandlerProvider,
                                       Provider<List<PhoneAreaCodeEntities>> datasProvider,
                                       Provider<ChooseAreaCodeAdapter> mAdapterProvider )
    {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.datasProvider = datasProvider;
        this.mAdapterProvider = mAdapterProvider;
    }

    public static BindPhonePresenter_Factory create( Provider<PubContract.Model> modelProvider,
                                                     Provider<BindPhoneContract.View> rootViewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                     Provider<List<PhoneAreaCodeEntities>> datasProvider,
                                                     Provider<ChooseAreaCodeAdapter> mAdapterProvider )
    {
        return new BindPhonePresenter_Factory(
                modelProvider,
                rootViewProvider,
                rxErrorHandlerProvider,
                datasProvider,
                mAdapterProvider
        );
    }

    /**
     * Runs only the constructor; a presenter made here has null injected fields until the member
     * setters are applied.
     */
    public static BindPhonePresenter newInstance( PubContract.Model model, BindPhoneContract.View rootView )
    {
        return new BindPhonePresenter( model, rootView );
    }

    @Override
    public BindPhonePresenter get()
    {
        // Constructor arguments come first and fields after, so the presenter has its model and
        // view at construction and gets the other three before any of its methods can run.
        BindPhonePresenter instance = newInstance( modelProvider.get(), rootViewProvider.get() );
        BindPhonePresenter_MembersInjector.injectRxErrorHandler( instance, rxErrorHandlerProvider.get() );
        // The list handed in here is the same object getSmsAreaCode later appends to.
        BindPhonePresenter_MembersInjector.injectDatas( instance, datasProvider.get() );
        BindPhonePresenter_MembersInjector.injectMAdapter( instance, mAdapterProvider.get() );
        return instance;
    }
}
