/*
 * Dagger factory producing the login area-code TDialog. get resolves a view, an adapter and a list
 * from three providers and passes them to LoginModule.provideTDialog, which builds the dialog and
 * its bind listener.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities;
import com.velritra.jianao.ccmp.contract.LoginContract;
import com.velritra.jianao.ui.adapter.ChooseAreaCodeAdapter;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideTDialogFactory implements Factory {
    private final Provider mAdapterProvider;
    private final Provider areaProvider;
    private final Provider viewProvider;

    /**
     * Providers are taken in the order view, adapter, list, matching create and the casts in get.
     */
    public LoginModule_ProvideTDialogFactory(Provider provider, Provider provider2, Provider provider3) {
        this.viewProvider = provider;
        this.mAdapterProvider = provider2;
        this.areaProvider = provider3;
    }

    public static LoginModule_ProvideTDialogFactory create(Provider provider, Provider provider2, Provider provider3) {
        return new LoginModule_ProvideTDialogFactory(provider, provider2, provider3);
    }

    public static TDialog provideTDialog(LoginContract.View view, ChooseAreaCodeAdapter chooseAreaCodeAdapter, List<PhoneAreaCodeEntities> list) {
        return (TDialog) Preconditions.checkNotNull(LoginModule.provideTDialog(view, chooseAreaCodeAdapter, list), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TDialog get() {
        // Each call resolves all three providers again and builds a new dialog; a null result
        // fails in the static helper with NullPointerException.
        return provideTDialog((LoginContract.View) this.viewProvider.get(), (ChooseAreaCodeAdapter) this.mAdapterProvider.get(), (List) this.areaProvider.get());
    }
}
