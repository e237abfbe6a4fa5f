/*
 * Builds a FeedbackPresenter for Dagger from three providers. The model and view go to the
 * constructor, and the error handler is then set on the field through
 * FeedbackPresenter_MembersInjector. Each get() call asks every provider again and returns a new
 * presenter. The providers are untyped, so their values are cast to the expected types when used.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.ccmp.contract.FeedbackContract;
import com.velritra.jianao.ccmp.contract.PubContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory {
    private final Provider modelProvider;
    private final Provider rootViewProvider;
    private final Provider rxErrorHandlerProvider;

    public FeedbackPresenter_Factory(
            Provider modelProvider,
            Provider rootViewProvider,
            Provider rxErrorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    }

    public static FeedbackPresenter_Factory create(
            Provider modelProvider,
            Provider rootViewProvider,
            Provider rxErrorHandlerProvider) {
        return new FeedbackPresenter_Factory(
                modelProvider, rootViewProvider, rxErrorHandlerProvider);
    }

    /**
     * Runs only the constructor, so rxErrorHandler stays unset until injectRxErrorHandler is
     * called on the result.
     */
    public static FeedbackPresenter newInstance(
            PubContract.Model model, FeedbackContract.View rootView) {
        return new FeedbackPresenter(model, rootView);
    }

    @Override
    public FeedbackPresenter get() {
        FeedbackPresenter instance =
                newInstance(
                        (PubContract.Model) modelProvider.get(),
                        (FeedbackContract.View) rootViewProvider.get());
        // The handler is a field and not a constructor argument, so it has to be set after
        // construction and before the instance is returned.
        FeedbackPresenter_MembersInjector.injectRxErrorHandler(
                instance, (RxErrorHandler) rxErrorHandlerProvider.get());
        return instance;
    }
}
