/*
 * Sets the presenter's package-private infos, mAdapter and rxErrorHandler fields after
 * construction, either all at once through injectMembers or one at a time through the static
 * setters the factory calls. Providers are raw-typed, and each value is cast to its field type
 * when read.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.BloodOxygenInfo;
import com.velritra.jianao.ui.adapter.BloodOxygenAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserFollowBloodOxyPresenter_MembersInjector implements MembersInjector {
    private final Provider infosProvider;
    private final Provider mAdapterProvider;
    private final Provider rxErrorHandlerProvider;

    /**
     * Arguments arrive in the order infos, adapter, error handler, matching the static setters
     * below.
     */
    public UserFollowBloodOxyPresenter_MembersInjector(Provider provider, Provider provider2, Provider provider3) {
        this.infosProvider = provider;
        this.mAdapterProvider = provider2;
        this.rxErrorHandlerProvider = provider3;
    }

    public static MembersInjector create(Provider provider, Provider provider2, Provider provider3) {
        return new UserFollowBloodOxyPresenter_MembersInjector(provider, provider2, provider3);
    }

    /**
     * Stores the given list reference itself, so later changes made through the presenter show in
     * the caller's list.
     */
    public static void injectInfos(UserFollowBloodOxyPresenter userFollowBloodOxyPresenter, List<BloodOxygenInfo> list) {
        userFollowBloodOxyPresenter.infos = list;
    }

    public static void injectMAdapter(UserFollowBloodOxyPresenter userFollowBloodOxyPresenter, BloodOxygenAdapter bloodOxygenAdapter) {
        userFollowBloodOxyPresenter.mAdapter = bloodOxygenAdapter;
    }

    public static void injectRxErrorHandler(UserFollowBloodOxyPresenter userFollowBloodOxyPresenter, RxErrorHandler rxErrorHandler) {
        userFollowBloodOxyPresenter.rxErrorHandler = rxErrorHandler;
    }

    /**
     * Untyped entry point; casting a non-presenter object throws ClassCastException.
     */
    public void injectMembers(Object obj) {
        injectMembers((UserFollowBloodOxyPresenter) obj);
    }

    /**
     * Calls get() on each provider once and assigns the results in the order infos, adapter, error
     * handler.
     */
    public void injectMembers(UserFollowBloodOxyPresenter userFollowBloodOxyPresenter) {
        injectInfos(userFollowBloodOxyPresenter, (List) this.infosProvider.get());
        injectMAdapter(userFollowBloodOxyPresenter, (BloodOxygenAdapter) this.mAdapterProvider.get());
        injectRxErrorHandler(userFollowBloodOxyPresenter, (RxErrorHandler) this.rxErrorHandlerProvider.get());
    }
}
