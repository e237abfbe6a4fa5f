/*
 * Sets the package-private rxErrorHandler field of a FeedbackPresenter from a provider.
 * FeedbackPresenter_Factory also calls the static setter directly after construction.
 */
package com.velritra.jianao.ccmp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FeedbackPresenter_MembersInjector implements MembersInjector {
    private final Provider rxErrorHandlerProvider;

    public FeedbackPresenter_MembersInjector(Provider rxErrorHandlerProvider) {
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    }

    public static MembersInjector create(Provider rxErrorHandlerProvider) {
        return new FeedbackPresenter_MembersInjector(rxErrorHandlerProvider);
    }

    public void injectMembers(Object instance) {
        // The untyped overload casts its argument, so passing anything other than a
        // FeedbackPresenter throws ClassCastException.
        injectMembers((FeedbackPresenter) instance);
    }

    public void injectMembers(FeedbackPresenter instance) {
        injectRxErrorHandler(instance, (RxErrorHandler) rxErrorHandlerProvider.get());
    }

    public static void injectRxErrorHandler(FeedbackPresenter instance, RxErrorHandler rxErrorHandler) {
        // This overwrites any handler already set on the instance.
        instance.rxErrorHandler = rxErrorHandler;
    }
}
