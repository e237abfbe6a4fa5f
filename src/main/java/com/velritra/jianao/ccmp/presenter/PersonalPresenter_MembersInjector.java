/*
 * Assigns PersonalPresenter's three injected fields, the RxErrorHandler, the PhoneAreaCodeEntities
 * list and the ChooseAreaCodeAdapter, each from its own provider. The static helpers are also
 * called by PersonalPresenter_Factory right after construction. injectMembers is the route for an
 * instance created some other way.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities;
import com.velritra.jianao.ui.adapter.ChooseAreaCodeAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PersonalPresenter_MembersInjector implements MembersInjector {
    private final Provider rxErrorHandlerProvider;
    private final Provider datasProvider;
    private final Provider mAdapterProvider;

    public PersonalPresenter_MembersInjector(Provider rxErrorHandlerProvider, Provider datasProvider, Provider mAdapterProvider) {
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.datasProvider = datasProvider;
        this.mAdapterProvider = mAdapterProvider;
    }

    public static MembersInjector create(Provider rxErrorHandlerProvider, Provider datasProvider, Provider mAdapterProvider) {
        return new PersonalPresenter_MembersInjector(rxErrorHandlerProvider, datasProvider, mAdapterProvider);
    }

    public void injectMembers(Object instance) {
        injectMembers((PersonalPresenter) instance);
    }

    /**
     * Calls each provider once per invocation, so injecting the same instance twice replaces all
     * three fields with whatever the providers return the second time.
     */
    public void injectMembers(PersonalPresenter instance) {
        injectRxErrorHandler(instance, (RxErrorHandler) rxErrorHandlerProvider.get());
        injectDatas(instance, (List) datasProvider.get());
        injectMAdapter(instance, (ChooseAreaCodeAdapter) mAdapterProvider.get());
    }

    public static void injectRxErrorHandler(PersonalPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }

    /**
     * Assigns the list by reference, so changes the presenter makes through datas are seen by
     * anything else holding the same list.
     */
    public static void injectDatas(PersonalPresenter instance, List<PhoneAreaCodeEntities> list) {
        instance.datas = list;
    }

    public static void injectMAdapter(PersonalPresenter instance, ChooseAreaCodeAdapter chooseAreaCodeAdapter) {
        instance.mAdapter = chooseAreaCodeAdapter;
    }
}
