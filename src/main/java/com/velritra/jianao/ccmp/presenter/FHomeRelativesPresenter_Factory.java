/*
 * Builds FHomeRelativesPresenter for Dagger. get() constructs it from the model and view providers
 * through newInstance, then fills relatives, mAdapter and rxErrorHandler through the static
 * methods of FHomeRelativesPresenter_MembersInjector. Each get() calls every provider once and
 * returns a new presenter, so any sharing depends on what the providers return. The providers are
 * raw types, and each value is cast to the expected type when it is fetched.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.UserFollows;
import com.velritra.jianao.ccmp.contract.FHomeRelativesContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.HomeRelativesAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FHomeRelativesPresenter_Factory implements Factory {
    private final Provider modelProvider;

    private final Provider relativesProvider;

    private final Provider mAdapterProvider;

    private final Provider rootViewProvider;

    private final Provider rxErrorHandlerProvider;

    /**
     * The parameter order is model, rootView, relatives, adapter, error handler, which differs
     * from the field order. create takes the same order, so callers must pass providers in this
     * sequence.
     */
    public FHomeRelativesPresenter_Factory(
        Provider modelProvider, Provider rootViewProvider, Provider relativesProvider,
        Provider mAdapterProvider, Provider rxErrorHandlerProvider) {
        this.modelProvider = modelProvider; this.rootViewProvider = rootViewProvider;
        this.relativesProvider = relativesProvider;
        this.mAdapterProvider = mAdapterProvider; this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    }

    @Override
    public FHomeRelativesPresenter get() {
        FHomeRelativesPresenter instance =
            newInstance(
                (PubContract.Model) modelProvider.get(),
                (FHomeRelativesContract.View) rootViewProvider.get());
        // A provider of the wrong type fails here with ClassCastException at get() time, because
        // the raw Provider is cast only when its value is fetched.
        FHomeRelativesPresenter_MembersInjector.injectRelatives(
            instance, (List<UserFollows>) relativesProvider.get());
        FHomeRelativesPresenter_MembersInjector.injectMAdapter(
            instance, (HomeRelativesAdapter) mAdapterProvider.get());
        FHomeRelativesPresenter_MembersInjector.injectRxErrorHandler(
            instance, (RxErrorHandler) rxErrorHandlerProvider.get());
        return instance;
    }

    public static FHomeRelativesPresenter_Factory create(
        Provider modelProvider, Provider rootViewProvider, Provider relativesProvider,
        Provider mAdapterProvider, Provider rxErrorHandlerProvider) {
        return new FHomeRelativesPresenter_Factory(
            modelProvider, rootViewProvider, relativesProvider, mAdapterProvider, rxErrorHandlerProvider);
    }

    /**
     * Constructs the presenter without any injection, so a direct caller must set the three fields
     * itself.
     */
    public static FHomeRelativesPresenter newInstance(
        PubContract.Model model, FHomeRelativesContract.View rootView) {
        return new FHomeRelativesPresenter(model, rootView);
    }
}
