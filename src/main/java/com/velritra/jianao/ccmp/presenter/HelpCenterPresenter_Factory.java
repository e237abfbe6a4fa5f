/*
 * Builds a HelpCenterPresenter for Dagger from a model provider and a view provider. Nothing is
 * field-injected, so each get() is a constructor call with fresh provider values.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.ccmp.contract.HelpCenterContract;
import com.velritra.jianao.ccmp.contract.PubContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HelpCenterPresenter_Factory implements Factory {
    private final Provider modelProvider;
    private final Provider rootViewProvider;

    public HelpCenterPresenter_Factory(Provider modelProvider, Provider rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    public static HelpCenterPresenter_Factory create(
            Provider modelProvider, Provider rootViewProvider) {
        return new HelpCenterPresenter_Factory(modelProvider, rootViewProvider);
    }

    public static HelpCenterPresenter newInstance(
            PubContract.Model model, HelpCenterContract.View rootView) {
        return new HelpCenterPresenter(model, rootView);
    }

    @Override
    public HelpCenterPresenter get() {
        // The untyped provider values are cast to the model and view types the constructor takes.
        return newInstance(
                (PubContract.Model) modelProvider.get(), (HelpCenterContract.View) rootViewProvider.get());
    }
}
