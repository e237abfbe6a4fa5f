package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.ccmp.contract.HelpCenterContract;
import com.velritra.jianao.ccmp.contract.PubContract;

import r6.b_2;

import s6.a_2;

/**
 * Builds a HelpCenterPresenter from model and view only. The presenter has no injected fields, so
 * construction alone completes it.
 */
public final class HelpCenterPresenter_Factory implements b_2 {
    private final a_2 modelProvider;
    private final a_2 rootViewProvider;

    public HelpCenterPresenter_Factory(a_2 modelProvider, a_2 rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    public static HelpCenterPresenter_Factory create(
            a_2 modelProvider, a_2 rootViewProvider) {
        return new HelpCenterPresenter_Factory(modelProvider, rootViewProvider);
    }

    public static HelpCenterPresenter newInstance(
            PubContract.Model model, HelpCenterContract.View rootView) {
        return new HelpCenterPresenter(model, rootView);
    }

    /**
     * Returns a new presenter on each call, constructed directly from the model and view.
     */
    @Override
    public HelpCenterPresenter get() {
        return newInstance(
                (PubContract.Model) modelProvider.get(), (HelpCenterContract.View) rootViewProvider.get());
    }
}
