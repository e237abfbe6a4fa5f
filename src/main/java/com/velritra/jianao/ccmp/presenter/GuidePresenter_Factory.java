package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.ccmp.contract.GuideContract;
import com.velritra.jianao.ccmp.contract.PubContract;

import r6.b_2;

import s6.a_2;

/**
 * Builds a GuidePresenter from model and view alone. There is no field injection, so get() can
 * return the new instance directly.
 */
public final class GuidePresenter_Factory implements b_2 {
    private final a_2 modelProvider;
    private final a_2 rootViewProvider;

    public GuidePresenter_Factory(a_2 modelProvider, a_2 rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    public static GuidePresenter_Factory create(
            a_2 modelProvider, a_2 rootViewProvider) {
        return new GuidePresenter_Factory(modelProvider, rootViewProvider);
    }

    public static GuidePresenter newInstance(PubContract.Model model, GuideContract.View rootView) {
        return new GuidePresenter(model, rootView);
    }

    /**
     * A new presenter on every call. Nothing is set on it after construction.
     */
    @Override
    public GuidePresenter get() {
        return newInstance(
                (PubContract.Model) modelProvider.get(), (GuideContract.View) rootViewProvider.get());
    }
}
