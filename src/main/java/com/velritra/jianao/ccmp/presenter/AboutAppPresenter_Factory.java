/*
 * Dagger factory for AboutAppPresenter. get() builds the presenter through its constructor from
 * the model and view providers, and only then sets the RxErrorHandler field through
 * AboutAppPresenter_MembersInjector.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.ccmp.contract.AboutAppContract;
import com.velritra.jianao.ccmp.contract.PubContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutAppPresenter_Factory implements Factory<AboutAppPresenter> {
    private final Provider<AboutAppContract.View> rootViewProvider;

    private final Provider<PubContract.Model> modelProvider;

    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    public AboutAppPresenter_Factory(Provider<PubContract.Model> modelProvider, Provider<AboutAppContract.View> rootViewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    }

    @Override
    public AboutAppPresenter get() {
        // The presenter exists before its handler is set, so the constructor cannot use
        // rxErrorHandler.
        AboutAppPresenter presenter = newInstance(modelProvider.get(), rootViewProvider.get());
        AboutAppPresenter_MembersInjector.injectRxErrorHandler(presenter, rxErrorHandlerProvider.get());
        return presenter;
    }

    public static AboutAppPresenter_Factory create(Provider<PubContract.Model> modelProvider, Provider<AboutAppContract.View> rootViewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
        return new AboutAppPresenter_Factory(modelProvider,rootViewProvider,rxErrorHandlerProvider);
    }

    /**
     * Calls only the constructor and does not inject the rxErrorHandler field.
     */
    public static AboutAppPresenter newInstance(PubContract.Model model, AboutAppContract.View rootView) {
        return new AboutAppPresenter(model,rootView);
    }
}
