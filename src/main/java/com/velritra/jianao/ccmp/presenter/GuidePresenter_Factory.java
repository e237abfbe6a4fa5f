/*
 * Builds a GuidePresenter for Dagger from a model provider and a view provider. It needs no field
 * injection, so each get() is a single constructor call with fresh provider values.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.ccmp.contract.GuideContract;
import com.velritra.jianao.ccmp.contract.PubContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GuidePresenter_Factory implements Factory {
    private final Provider modelProvider;
    private final Provider rootViewProvider;

    public GuidePresenter_Factory(Provider modelProvider, Provider rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    public static GuidePresenter_Factory create(
            Provider modelProvider, Provider rootViewProvider) {
        return new GuidePresenter_Factory(modelProvider, rootViewProvider);
    }

    public static GuidePresenter newInstance(PubContract.Model model, GuideContract.View rootView) {
        return new GuidePresenter(model, rootView);
    }

    @Override
    public GuidePresenter get() {
        // The providers are untyped, so their values are cast to the constructor's parameter types
        // here.
        return newInstance(
                (PubContract.Model) modelProvider.get(), (GuideContract.View) rootViewProvider.get());
    }
}
