package com.velritra.jianao.ccmp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import q6.b_2;

import s6.a_2;

/**
 * Assigns the package-private rxErrorHandler field of GoogleAuthBrowserPresenter once the
 * presenter exists.
 */
public final class GoogleAuthBrowserPresenter_MembersInjector implements b_2 {
    private final a_2 rxErrorHandlerProvider;

    public GoogleAuthBrowserPresenter_MembersInjector(a_2 rxErrorHandlerProvider) {
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    }

    public static b_2 create(a_2 rxErrorHandlerProvider) {
        return new GoogleAuthBrowserPresenter_MembersInjector(rxErrorHandlerProvider);
    }

    /**
     * Casts the argument. Passing anything other than a GoogleAuthBrowserPresenter throws
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((GoogleAuthBrowserPresenter) instance);
    }

    public void injectMembers(GoogleAuthBrowserPresenter instance) {
        injectRxErrorHandler(instance, (RxErrorHandler) rxErrorHandlerProvider.get());
    }

    public static void injectRxErrorHandler(
            GoogleAuthBrowserPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }
}
