/*
 * Builds a GoogleAuthBrowserPresenter for Dagger from three providers. The model and view go to
 * the constructor, and the error handler is set afterwards through
 * GoogleAuthBrowserPresenter_MembersInjector. Each get() asks every provider again and returns a
 * new presenter.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.ccmp.contract.GoogleAuthBrowserContract;
import com.velritra.jianao.ccmp.contract.PubContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GoogleAuthBrowserPresenter_Factory implements Factory {
    private final Provider modelProvider;
    private final Provider rootViewProvider;
    private final Provider rxErrorHandlerProvider;

    public GoogleAuthBrowserPresenter_Factory(
            Provider modelProvider,
            Provider rootViewProvider,
            Provider rxErrorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    }

    public static GoogleAuthBrowserPresenter_Factory create(
            Provider modelProvider,
            Provider rootViewProvider,
            Provider rxErrorHandlerProvider) {
        return new GoogleAuthBrowserPresenter_Factory(
                modelProvider, rootViewProvider, rxErrorHandlerProvider);
    }

    /**
     * Runs only the constructor, so the instance has no rxErrorHandler until injectRxErrorHandler
     * is called on it.
     */
    public static GoogleAuthBrowserPresenter newInstance(
            PubContract.Model model, GoogleAuthBrowserContract.View rootView) {
        return new GoogleAuthBrowserPresenter(model, rootView);
    }

    @Override
    public GoogleAuthBrowserPresenter get() {
        GoogleAuthBrowserPresenter instance =
                newInstance(
                        (PubContract.Model) modelProvider.get(), (GoogleAuthBrowserContract.View) rootViewProvider.get());
        // The handler is a field and not a constructor argument, so it is set here after
        // construction and before the presenter is returned.
        GoogleAuthBrowserPresenter_MembersInjector.injectRxErrorHandler(
                instance, (RxErrorHandler) rxErrorHandlerProvider.get());
        return instance;
    }
}
