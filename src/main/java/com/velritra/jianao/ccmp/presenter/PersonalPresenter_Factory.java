/*
 * Dagger factory for PersonalPresenter. get() constructs it from the model and view, then fills
 * three fields from their own providers: the error handler, the list of datas and the
 * ChooseAreaCodeAdapter. create only wraps the five providers. The assignments themselves live in
 * PersonalPresenter_MembersInjector, which this class shares with any other injection path.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.ccmp.contract.PersonalContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.ChooseAreaCodeAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersonalPresenter_Factory implements Factory {
    private final Provider modelProvider;

    private final Provider rootViewProvider;

    private final Provider rxErrorHandlerProvider;

    private final Provider datasProvider;

    private final Provider mAdapterProvider;

    public PersonalPresenter_Factory(Provider modelProvider, Provider rootViewProvider, Provider rxErrorHandlerProvider, Provider datasProvider, Provider mAdapterProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.datasProvider = datasProvider;
        this.mAdapterProvider = mAdapterProvider;
    }

    public static PersonalPresenter_Factory create(Provider modelProvider, Provider rootViewProvider, Provider rxErrorHandlerProvider, Provider datasProvider, Provider mAdapterProvider) {
        return new PersonalPresenter_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider, datasProvider, mAdapterProvider);
    }

    /**
     * Bare construction with only the model and view; rxErrorHandler, datas and mAdapter stay
     * unset until the MembersInjector helpers run.
     */
    public static PersonalPresenter newInstance(PubContract.Model model, PersonalContract.View rootView) {
        return new PersonalPresenter(model, rootView);
    }

    @Override
    public PersonalPresenter get() {
        // The instance must exist before its fields can be set; the three injections after it are
        // independent assignments, and each get() asks every provider again.
        PersonalPresenter instance = newInstance((PubContract.Model) modelProvider.get(), (PersonalContract.View) rootViewProvider.get());
        PersonalPresenter_MembersInjector.injectRxErrorHandler(instance, (RxErrorHandler) rxErrorHandlerProvider.get());
        PersonalPresenter_MembersInjector.injectDatas(instance, (List) datasProvider.get());
        PersonalPresenter_MembersInjector.injectMAdapter(instance, (ChooseAreaCodeAdapter) mAdapterProvider.get());
        return instance;
    }
}
