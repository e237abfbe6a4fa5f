/*
 * Dagger members injector that assigns the RxErrorHandler to the package-private field of
 * BrowserPresenter, which is why it sits in the same package.
 */
package com.velritra.jianao.ccmp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowserPresenter_MembersInjector implements MembersInjector<BrowserPresenter> {
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    public BrowserPresenter_MembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider) {
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    }

    public static MembersInjector<BrowserPresenter> create(Provider<RxErrorHandler> rxErrorHandlerProvider) {
        return new BrowserPresenter_MembersInjector(rxErrorHandlerProvider);
    }

        @Override
    public void injectMembers(BrowserPresenter instance) {
        injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    }

    /**
     * Used both by injectMembers and directly by BrowserPresenter_Factory.get(). It replaces any
     * handler already present.
     */
    public static void injectRxErrorHandler(BrowserPresenter instance,
        RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }
}
