package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.ccmp.contract.PaymentContract;
import com.velritra.jianao.ccmp.contract.PubContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import r6.b_2;

import s6.a_2;

/**
 * Builds a PaymentPresenter. Model and view go to the constructor, and the error handler is
 * injected into the field afterwards.
 */
public final class PaymentPresenter_Factory implements b_2 {
    private final a_2 modelProvider;

    private final a_2 rootViewProvider;

    private final a_2 rxErrorHandlerProvider;

    public PaymentPresenter_Factory(a_2 modelProvider, a_2 rootViewProvider, a_2 rxErrorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    }

    @Override
    public PaymentPresenter get() {
        // rxErrorHandler is set only after construction, so the constructor must not use it.
        PaymentPresenter instance = newInstance((PubContract.Model) modelProvider.get(), (PaymentContract.View) rootViewProvider.get());
        PaymentPresenter_MembersInjector.injectRxErrorHandler(instance, (RxErrorHandler) rxErrorHandlerProvider.get());
        return instance;
    }

    public static PaymentPresenter_Factory create(a_2 modelProvider, a_2 rootViewProvider, a_2 rxErrorHandlerProvider) {
        return new PaymentPresenter_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider);
    }

    /**
     * Plain construction with no field injection. Callers must inject rxErrorHandler themselves.
     */
    public static PaymentPresenter newInstance(PubContract.Model model, PaymentContract.View rootView) {
        return new PaymentPresenter(model, rootView);
    }
}
