/*
 * Sets the package-private rxErrorHandler field of a GoogleAuthBrowserPresenter from a provider.
 * GoogleAuthBrowserPresenter_Factory also calls the static setter directly right after it builds
 * an instance.
 */
package com.velritra.jianao.ccmp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GoogleAuthBrowserPresenter_MembersInjector implements MembersInjector {
    private final Provider rxErrorHandlerProvider;

    public GoogleAuthBrowserPresenter_MembersInjector(Provider rxErrorHandlerProvider) {
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    }

    public static MembersInjector create(Provider rxErrorHandlerProvider) {
        return new GoogleAuthBrowserPresenter_MembersInjector(rxErrorHandlerProvider);
    }

    public void injectMembers(Object instance) {
        // The untyped overload casts its argument, so any object that is not a
        // GoogleAuthBrowserPresenter throws ClassCastException.
        injectMembers((GoogleAuthBrowserPresenter) instance);
    }

    public void injectMembers(GoogleAuthBrowserPresenter instance) {
        injectRxErrorHandler(instance, (RxErrorHandler) rxErrorHandlerProvider.get());
    }

    public static void injectRxErrorHandler(
            GoogleAuthBrowserPresenter instance, RxErrorHandler rxErrorHandler) {
        // This overwrites any handler already on the instance.
        instance.rxErrorHandler = rxErrorHandler;
    }
}
