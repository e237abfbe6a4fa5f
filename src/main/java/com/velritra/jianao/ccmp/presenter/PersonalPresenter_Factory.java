package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.ccmp.contract.PersonalContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.ChooseAreaCodeAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import r6.b_2;

import s6.a_2;

/**
 * Builds a PersonalPresenter from five providers. Model and view go to the constructor, and the
 * other three are field-injected.
 */
public final class PersonalPresenter_Factory implements b_2 {
    private final a_2 modelProvider;

    private final a_2 rootViewProvider;

    private final a_2 rxErrorHandlerProvider;

    private final a_2 datasProvider;

    private final a_2 mAdapterProvider;

    public PersonalPresenter_Factory(a_2 modelProvider, a_2 rootViewProvider, a_2 rxErrorHandlerProvider, a_2 datasProvider, a_2 mAdapterProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.datasProvider = datasProvider;
        this.mAdapterProvider = mAdapterProvider;
    }

    public static PersonalPresenter_Factory create(a_2 modelProvider, a_2 rootViewProvider, a_2 rxErrorHandlerProvider, a_2 datasProvider, a_2 mAdapterProvider) {
        return new PersonalPresenter_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider, datasProvider, mAdapterProvider);
    }

    public static PersonalPresenter newInstance(PubContract.Model model, PersonalContract.View rootView) {
        return new PersonalPresenter(model, rootView);
    }

    @Override
    public PersonalPresenter get() {
        // Each provider's get() is called once per get(), in this order: model, view, error
        // handler, list, adapter.
        PersonalPresenter instance = newInstance((PubContract.Model) modelProvider.get(), (PersonalContract.View) rootViewProvider.get());
        PersonalPresenter_MembersInjector.injectRxErrorHandler(instance, (RxErrorHandler) rxErrorHandlerProvider.get());
        // The raw List is cast without any check of its element type.
        PersonalPresenter_MembersInjector.injectDatas(instance, (List) datasProvider.get());
        PersonalPresenter_MembersInjector.injectMAdapter(instance, (ChooseAreaCodeAdapter) mAdapterProvider.get());
        return instance;
    }
}
