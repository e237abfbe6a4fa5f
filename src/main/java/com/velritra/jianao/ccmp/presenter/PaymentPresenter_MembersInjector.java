package com.velritra.jianao.ccmp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import q6.b_2;

import s6.a_2;

/**
 * Sets rxErrorHandler on a PaymentPresenter that already exists.
 */
public final class PaymentPresenter_MembersInjector implements b_2 {
    private final a_2 rxErrorHandlerProvider;

    public PaymentPresenter_MembersInjector(a_2 rxErrorHandlerProvider) {
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    }

    public static b_2 create(a_2 rxErrorHandlerProvider) {
        return new PaymentPresenter_MembersInjector(rxErrorHandlerProvider);
    }

    public void injectMembers(Object instance) {
        injectMembers((PaymentPresenter) instance);
    }

    public void injectMembers(PaymentPresenter instance) {
        injectRxErrorHandler(instance, (RxErrorHandler) rxErrorHandlerProvider.get());
    }

    public static void injectRxErrorHandler(PaymentPresenter instance, RxErrorHandler rxErrorHandler) {
        // Writes the package-private field directly, so that field must stay non-private and in
        // this package.
        instance.rxErrorHandler = rxErrorHandler;
    }
}
