/*
 * Injects the three field dependencies of FHomeRelativesPresenter by assigning its package-private
 * fields directly, which needs this same package. injectMembers fetches one value from each
 * provider, in the order relatives, adapter, error handler, and passes it to the matching static
 * inject method. The factory calls those static methods itself right after construction.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.UserFollows;
import com.velritra.jianao.ui.adapter.HomeRelativesAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FHomeRelativesPresenter_MembersInjector implements MembersInjector<FHomeRelativesPresenter> {

    private final Provider relativesProvider;

    private final Provider mAdapterProvider;

    private final Provider rxErrorHandlerProvider;

    /**
     * Stores the providers without calling them; values are fetched only in injectMembers.
     */
    public FHomeRelativesPresenter_MembersInjector(
        Provider relativesProvider, Provider mAdapterProvider,
        Provider rxErrorHandlerProvider) {

        this.relativesProvider = relativesProvider;
        this.mAdapterProvider = mAdapterProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    }

    public static MembersInjector create(
        Provider relativesProvider,
        Provider mAdapterProvider,
        Provider rxErrorHandlerProvider) {

        return new FHomeRelativesPresenter_MembersInjector(
            relativesProvider, mAdapterProvider, rxErrorHandlerProvider);
    }

    @Override
    public void injectMembers(FHomeRelativesPresenter instance) {

        // Each call fetches again from the providers and overwrites whatever the fields held
        // before.
        injectRelatives(instance, (List<UserFollows>) relativesProvider.get());
        injectMAdapter(instance, (HomeRelativesAdapter) mAdapterProvider.get());
        injectRxErrorHandler(instance, (RxErrorHandler) rxErrorHandlerProvider.get());
    }

    /**
     * Has no null check, so whatever is passed, including null, replaces the field.
     */
    public static void injectRelatives(
        FHomeRelativesPresenter instance, List<UserFollows> relatives) {

        instance.relatives = relatives;
    }

    public static void injectMAdapter(
        FHomeRelativesPresenter instance, HomeRelativesAdapter mAdapter) {

        instance.mAdapter = mAdapter;
    }

    public static void injectRxErrorHandler(
        FHomeRelativesPresenter instance, RxErrorHandler rxErrorHandler) {

        instance.rxErrorHandler = rxErrorHandler;
    }
}
