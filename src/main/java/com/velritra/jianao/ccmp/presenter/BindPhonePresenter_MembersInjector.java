/*
 * Sets the three @Inject fields of an existing BindPhonePresenter: rxErrorHandler, datas and
 * mAdapter. injectMembers reads each stored provider once and assigns the values in that order
 * through the static setters. The matching factory also calls those setters directly after
 * construction.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities;
import com.velritra.jianao.ui.adapter.ChooseAreaCodeAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhonePresenter_MembersInjector
    implements MembersInjector<BindPhonePresenter>
{
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    private final Provider<List<PhoneAreaCodeEntities>> datasProvider;

    private final Provider<ChooseAreaCodeAdapter> mAdapterProvider;

    public BindPhonePresenter_MembersInjector( Provider<RxErrorHandler> rxErrorHandlerProvider,
                                               Provider<List<PhoneAreaCodeEntities>> datasProvider, Provider<ChooseAreaCodeAdapter> mAdapterProvider )
    {
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.datasProvider = datasProvider;
        this.mAdapterProvider = mAdapterProvider;
    }

    /**
     * Returns the interface type, so callers see only injectMembers; the parameter order matches
     * the constructor.
     */
    public static MembersInjector<BindPhonePresenter> create( Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                              Provider<List<PhoneAreaCodeEntities>> datasProvider, Provider<ChooseAreaCodeAdapter> mAdapterProvider )
    {

        return new BindPhonePresenter_MembersInjector( rxErrorHandlerProvider, datasProvider, mAdapterProvider );
    }

    public static void injectRxErrorHandler( BindPhonePresenter instance, RxErrorHandler rxErrorHandler )
    {
        instance.rxErrorHandler = rxErrorHandler;
    }

    /**
     * Stores the caller's list reference itself, so entries the presenter appends later are
     * visible to anything holding the same list.
     */
    public static void injectDatas( BindPhonePresenter instance, List<PhoneAreaCodeEntities> datas )
    {
        instance.datas = datas;
    }

    /**
     * Assigns with no check; the presenter calls notifyDataSetChanged on this adapter after a
     * successful area-code load, so it must be set before getSmsAreaCode runs.
     */
    public static void injectMAdapter( BindPhonePresenter instance, ChooseAreaCodeAdapter mAdapter )
    {
        instance.mAdapter = mAdapter;
    }

    @Override
    public void injectMembers( BindPhonePresenter instance )
    {
        injectRxErrorHandler( instance, rxErrorHandlerProvider.get() );
        injectDatas( instance, datasProvider.get() );
        injectMAdapter( instance, mAdapterProvider.get() );
    }
}
