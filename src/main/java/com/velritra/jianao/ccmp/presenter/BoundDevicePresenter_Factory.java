/*
 * Dagger factory that builds BoundDevicePresenter in two steps: constructor injection of the model
 * and the view, then field injection of the RxErrorHandler through
 * BoundDevicePresenter_MembersInjector. Each get() call reads the three providers and returns a
 * new presenter, so any sharing of instances depends on those providers.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.ccmp.contract.BoundDeviceContract;
import com.velritra.jianao.ccmp.contract.PubContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoundDevicePresenter_Factory implements Factory<BoundDevicePresenter> {
    private final Provider<PubContract.Model> modelProvider;
    private final Provider<BoundDeviceContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    public BoundDevicePresenter_Factory(Provider<PubContract.Model> modelProvider,
        Provider<BoundDeviceContract.View> rootViewProvider,
        Provider<RxErrorHandler> rxErrorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    }

        @Override
    public BoundDevicePresenter get() {
        // The handler is injected right after construction, so a presenter returned by get() is
        // ready to subscribe. One made only by newInstance still has a null rxErrorHandler.
        BoundDevicePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
        BoundDevicePresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        return instance;
    }

    public static BoundDevicePresenter_Factory create(Provider<PubContract.Model> modelProvider,
        Provider<BoundDeviceContract.View> rootViewProvider,
        Provider<RxErrorHandler> rxErrorHandlerProvider) {
        return new BoundDevicePresenter_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider);
    }

    /**
     * Constructs the presenter without field injection; the caller must then call
     * injectRxErrorHandler itself.
     */
    public static BoundDevicePresenter newInstance(PubContract.Model model,
        BoundDeviceContract.View rootView) {
        return new BoundDevicePresenter(model, rootView);
    }
}
