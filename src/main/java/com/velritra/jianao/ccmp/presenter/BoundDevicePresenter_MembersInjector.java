/*
 * Dagger members injector that sets the package-private rxErrorHandler field of
 * BoundDevicePresenter, either through injectMembers or through the static call the factory uses.
 */
package com.velritra.jianao.ccmp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoundDevicePresenter_MembersInjector implements MembersInjector<BoundDevicePresenter> {
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    public BoundDevicePresenter_MembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider) {
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    }

    public static MembersInjector<BoundDevicePresenter> create(Provider<RxErrorHandler> rxErrorHandlerProvider) {
        return new BoundDevicePresenter_MembersInjector(rxErrorHandlerProvider);
    }

        @Override
    public void injectMembers(BoundDevicePresenter instance) {
        injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    }

    /**
     * Shared by injectMembers and BoundDevicePresenter_Factory.get(). It overwrites any handler
     * already set on the instance.
     */
    public static void injectRxErrorHandler(BoundDevicePresenter instance,
        RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }
}
