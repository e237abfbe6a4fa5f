package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.ccmp.contract.FeedbackContract;
import com.velritra.jianao.ccmp.contract.PubContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import r6.b_2;

import s6.a_2;

/**
 * Builds a FeedbackPresenter from the three objects held in its fields. The presenter is
 * constructed with model and view, and then rxErrorHandler is injected.
 */
public final class FeedbackPresenter_Factory implements b_2 {
    private final a_2 modelProvider;
    private final a_2 rootViewProvider;
    private final a_2 rxErrorHandlerProvider;

    public FeedbackPresenter_Factory(
            a_2 modelProvider,
            a_2 rootViewProvider,
            a_2 rxErrorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    }

    public static FeedbackPresenter_Factory create(
            a_2 modelProvider,
            a_2 rootViewProvider,
            a_2 rxErrorHandlerProvider) {
        return new FeedbackPresenter_Factory(
                modelProvider, rootViewProvider, rxErrorHandlerProvider);
    }

    /**
     * Only the constructor arguments are used here. Callers that use this directly must also set
     * rxErrorHandler.
     */
    public static FeedbackPresenter newInstance(
            PubContract.Model model, FeedbackContract.View rootView) {
        return new FeedbackPresenter(model, rootView);
    }

    /**
     * Each call returns a new presenter. The handler is injected after construction, so it is
     * still null inside the constructor.
     */
    @Override
    public FeedbackPresenter get() {
        FeedbackPresenter instance =
                newInstance(
                        (PubContract.Model) modelProvider.get(),
                        (FeedbackContract.View) rootViewProvider.get());
        FeedbackPresenter_MembersInjector.injectRxErrorHandler(
                instance, (RxErrorHandler) rxErrorHandlerProvider.get());
        return instance;
    }
}
