/*
 * Sets the rxErrorHandler field of an existing PaymentPresenter from a provider; the factory calls
 * the static injectRxErrorHandler directly, and injectMembers does the same for an instance built
 * elsewhere.
 */
package com.velritra.jianao.ccmp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentPresenter_MembersInjector implements MembersInjector {
    private final Provider rxErrorHandlerProvider;

    public PaymentPresenter_MembersInjector(Provider rxErrorHandlerProvider) {
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    }

    public static MembersInjector create(Provider rxErrorHandlerProvider) {
        return new PaymentPresenter_MembersInjector(rxErrorHandlerProvider);
    }

    /**
     * Untyped entry point that casts to PaymentPresenter, so passing any other type throws
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((PaymentPresenter) instance);
    }

    public void injectMembers(PaymentPresenter instance) {
        injectRxErrorHandler(instance, (RxErrorHandler) rxErrorHandlerProvider.get());
    }

    public static void injectRxErrorHandler(PaymentPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }
}
