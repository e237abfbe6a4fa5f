package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.ccmp.contract.GoogleAuthBrowserContract;
import com.velritra.jianao.ccmp.contract.PubContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import r6.b_2;

import s6.a_2;

/**
 * Builds a GoogleAuthBrowserPresenter from the three objects held in its fields. Construction
 * takes model and view, and rxErrorHandler is injected afterwards.
 */
public final class GoogleAuthBrowserPresenter_Factory implements b_2 {
    private final a_2 modelProvider;
    private final a_2 rootViewProvider;
    private final a_2 rxErrorHandlerProvider;

    public GoogleAuthBrowserPresenter_Factory(
            a_2 modelProvider,
            a_2 rootViewProvider,
            a_2 rxErrorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    }

    public static GoogleAuthBrowserPresenter_Factory create(
            a_2 modelProvider,
            a_2 rootViewProvider,
            a_2 rxErrorHandlerProvider) {
        return new GoogleAuthBrowserPresenter_Factory(
                modelProvider, rootViewProvider, rxErrorHandlerProvider);
    }

    /**
     * Uses the constructor arguments alone. A presenter made here has no rxErrorHandler until one
     * is injected.
     */
    public static GoogleAuthBrowserPresenter newInstance(
            PubContract.Model model, GoogleAuthBrowserContract.View rootView) {
        return new GoogleAuthBrowserPresenter(model, rootView);
    }

    /**
     * Returns a new presenter on every call. The error handler is assigned only after
     * construction, so the constructor cannot rely on it.
     */
    @Override
    public GoogleAuthBrowserPresenter get() {
        GoogleAuthBrowserPresenter instance =
                newInstance(
                        (PubContract.Model) modelProvider.get(), (GoogleAuthBrowserContract.View) rootViewProvider.get());
        GoogleAuthBrowserPresenter_MembersInjector.injectRxErrorHandler(
                instance, (RxErrorHandler) rxErrorHandlerProvider.get());
        return instance;
    }
}
