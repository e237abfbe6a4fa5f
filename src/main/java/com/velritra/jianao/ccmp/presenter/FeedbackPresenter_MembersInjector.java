package com.velritra.jianao.ccmp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import q6.b_2;

import s6.a_2;

/**
 * Assigns the package-private rxErrorHandler field of FeedbackPresenter after the presenter has
 * been built.
 */
public final class FeedbackPresenter_MembersInjector implements b_2 {
    private final a_2 rxErrorHandlerProvider;

    public FeedbackPresenter_MembersInjector(a_2 rxErrorHandlerProvider) {
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    }

    public static b_2 create(a_2 rxErrorHandlerProvider) {
        return new FeedbackPresenter_MembersInjector(rxErrorHandlerProvider);
    }

    /**
     * Casts the argument. Anything other than a FeedbackPresenter throws ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((FeedbackPresenter) instance);
    }

    public void injectMembers(FeedbackPresenter instance) {
        injectRxErrorHandler(instance, (RxErrorHandler) rxErrorHandlerProvider.get());
    }

    public static void injectRxErrorHandler(FeedbackPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }
}
