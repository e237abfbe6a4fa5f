/*
 * Fills AboutAppPresenter's rxErrorHandler field after construction, and injectMembers takes a
 * value from the provider on each call.
 */
package com.velritra.jianao.ccmp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutAppPresenter_MembersInjector implements MembersInjector<AboutAppPresenter> {

    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    public AboutAppPresenter_MembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider) {
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    }

    @Override
    public void injectMembers(AboutAppPresenter instance) {
        injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    }

    public static MembersInjector<AboutAppPresenter> create(Provider<RxErrorHandler> rxErrorHandlerProvider) {
        return new AboutAppPresenter_MembersInjector(rxErrorHandlerProvider);
    }

    public static void injectRxErrorHandler(AboutAppPresenter instance, RxErrorHandler rxErrorHandler) {
        // Writes the package-private field directly, which is why this class shares the
        // presenter's package.
        instance.rxErrorHandler = rxErrorHandler;
    }
}
