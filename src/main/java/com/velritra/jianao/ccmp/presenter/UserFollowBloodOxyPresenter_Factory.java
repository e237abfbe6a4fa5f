/*
 * Builds UserFollowBloodOxyPresenter instances for Dagger: each get() constructs one from the
 * model and view providers, then fills its infos, mAdapter and rxErrorHandler fields through the
 * members injector's static setters. Providers are raw-typed, so each value is cast when read.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.UserFollowBloodOxyContract;
import com.velritra.jianao.ui.adapter.BloodOxygenAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserFollowBloodOxyPresenter_Factory implements Factory {
    private final Provider modelProvider;
    private final Provider infosProvider;
    private final Provider mAdapterProvider;
    private final Provider rootViewProvider;
    private final Provider rxErrorHandlerProvider;

    /**
     * Arguments arrive in the order model, root view, infos, adapter, error handler, which differs
     * from the field declaration order; callers must pass providers in this order.
     */
    public UserFollowBloodOxyPresenter_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.modelProvider = provider;
        this.rootViewProvider = provider2;
        this.infosProvider = provider3;
        this.mAdapterProvider = provider4;
        this.rxErrorHandlerProvider = provider5;
    }

    public static UserFollowBloodOxyPresenter_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new UserFollowBloodOxyPresenter_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public static UserFollowBloodOxyPresenter newInstance(PubContract.Model model, UserFollowBloodOxyContract.View view) {
        return new UserFollowBloodOxyPresenter(model, view);
    }

    @Override
    public UserFollowBloodOxyPresenter get() {
        // Only the model and view are given to the constructor, so the three injected fields are
        // still null while the constructor runs.
        UserFollowBloodOxyPresenter newInstance = newInstance((PubContract.Model) this.modelProvider.get(), (UserFollowBloodOxyContract.View) this.rootViewProvider.get());
        // Field values come from the providers on every get() call, so a fresh or a shared
        // instance depends on each provider's scope.
        UserFollowBloodOxyPresenter_MembersInjector.injectInfos(newInstance, (List) this.infosProvider.get());
        UserFollowBloodOxyPresenter_MembersInjector.injectMAdapter(newInstance, (BloodOxygenAdapter) this.mAdapterProvider.get());
        UserFollowBloodOxyPresenter_MembersInjector.injectRxErrorHandler(newInstance, (RxErrorHandler) this.rxErrorHandlerProvider.get());
        return newInstance;
    }
}
