/*
 * Dagger factory that builds a PaymentPresenter from the model and view providers and then sets
 * its rxErrorHandler field, so get() returns a presenter whose handler is already in place. create
 * only wraps the three providers, and newInstance does the bare construction without injection.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.ccmp.contract.PaymentContract;
import com.velritra.jianao.ccmp.contract.PubContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentPresenter_Factory implements Factory {
    private final Provider modelProvider;

    private final Provider rootViewProvider;

    private final Provider rxErrorHandlerProvider;

    public PaymentPresenter_Factory(Provider modelProvider, Provider rootViewProvider, Provider rxErrorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    }

    @Override
    public PaymentPresenter get() {
        // Construction has to come before injection because rxErrorHandler is a field, not a
        // constructor argument; each get() calls every provider again.
        PaymentPresenter instance = newInstance((PubContract.Model) modelProvider.get(), (PaymentContract.View) rootViewProvider.get());
        PaymentPresenter_MembersInjector.injectRxErrorHandler(instance, (RxErrorHandler) rxErrorHandlerProvider.get());
        return instance;
    }

    public static PaymentPresenter_Factory create(Provider modelProvider, Provider rootViewProvider, Provider rxErrorHandlerProvider) {
        return new PaymentPresenter_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider);
    }

    public static PaymentPresenter newInstance(PubContract.Model model, PaymentContract.View rootView) {
        return new PaymentPresenter(model, rootView);
    }
}
