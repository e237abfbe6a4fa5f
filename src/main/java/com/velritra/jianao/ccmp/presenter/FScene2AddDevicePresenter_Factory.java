/*
 * Creates FScene2AddDevicePresenter for Dagger from a model provider and a view provider, with no
 * field injection afterwards. Each get() fetches both values, casts them from the raw providers
 * and returns a new presenter through newInstance.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.ccmp.contract.FScene2AddDeviceContract;
import com.velritra.jianao.ccmp.contract.PubContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FScene2AddDevicePresenter_Factory implements Factory {
    private final Provider modelProvider;

    private final Provider rootViewProvider;

    public FScene2AddDevicePresenter_Factory(
            Provider modelProvider, Provider rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public FScene2AddDevicePresenter get() {
        return newInstance(
                (PubContract.Model) modelProvider.get(),
                (FScene2AddDeviceContract.View) rootViewProvider.get());
    }

    /**
     * Static entry point that only wraps the two providers; nothing is fetched until get().
     */
    public static FScene2AddDevicePresenter_Factory create(
            Provider modelProvider, Provider rootViewProvider) {
        return new FScene2AddDevicePresenter_Factory(modelProvider, rootViewProvider);
    }

    public static FScene2AddDevicePresenter newInstance(
            PubContract.Model model, FScene2AddDeviceContract.View rootView) {
        return new FScene2AddDevicePresenter(model, rootView);
    }
}
