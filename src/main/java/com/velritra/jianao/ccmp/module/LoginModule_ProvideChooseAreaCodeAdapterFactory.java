/*
 * Dagger factory that builds the area-code adapter by pulling a list and a login view from its two
 * providers and passing them to LoginModule.provideChooseAreaCodeAdapter, rejecting a null result.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities;
import com.velritra.jianao.ccmp.contract.LoginContract;
import com.velritra.jianao.ui.adapter.ChooseAreaCodeAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideChooseAreaCodeAdapterFactory implements Factory {
    /**
     * Supplies the list passed in as the adapter's data.
     */
    private final Provider messagesProvider;
    private final Provider viewProvider;

    /**
     * The first provider must yield the List and the second the LoginContract.View, matching the
     * casts in get.
     */
    public LoginModule_ProvideChooseAreaCodeAdapterFactory(Provider provider, Provider provider2) {
        this.messagesProvider = provider;
        this.viewProvider = provider2;
    }

    @Override
    public ChooseAreaCodeAdapter get() {
        // Both providers are queried on every call, and the module creates a new adapter each
        // time.
        return provideChooseAreaCodeAdapter((List) this.messagesProvider.get(), (LoginContract.View) this.viewProvider.get());
    }

    public static LoginModule_ProvideChooseAreaCodeAdapterFactory create(Provider provider, Provider provider2) {
        return new LoginModule_ProvideChooseAreaCodeAdapterFactory(provider, provider2);
    }

    public static ChooseAreaCodeAdapter provideChooseAreaCodeAdapter(List<PhoneAreaCodeEntities> list, LoginContract.View view) {
        // Preconditions.checkNotNull throws NullPointerException with this message if the module
        // returns null.
        return (ChooseAreaCodeAdapter) Preconditions.checkNotNull(LoginModule.provideChooseAreaCodeAdapter(list, view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
