/*
 * Supplies a TDialog by reading a PersonalContract.View, a ChooseAreaCodeAdapter and a list of
 * PhoneAreaCodeEntities from three providers and handing them to
 * PersonalModule.providePhoneAreaCodeDialog. Each get call reads all three providers again.
 * Whether the same dialog, adapter or list comes back depends on how those providers are scoped.
 * The static create method wraps the providers in a new factory, and the static provide method can
 * be called directly without one.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities;
import com.velritra.jianao.ccmp.contract.PersonalContract;
import com.velritra.jianao.ui.adapter.ChooseAreaCodeAdapter;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PersonalModule_ProvidePhoneAreaCodeDialogFactory implements Factory<TDialog> {
  private final Provider viewProvider;

  private final Provider mAdapterProvider;

  private final Provider areaProvider;

  public PersonalModule_ProvidePhoneAreaCodeDialogFactory(Provider viewProvider,
      Provider mAdapterProvider, Provider areaProvider) {
    this.viewProvider = viewProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.areaProvider = areaProvider;
  }

  @Override
  public TDialog get() {
    // Providers are read in argument order: view, then adapter, then area list. The casts expect
    // each provider to yield the matching type, and any other type throws a ClassCastException
    // here.
    return providePhoneAreaCodeDialog(
        (PersonalContract.View) viewProvider.get(),
        (ChooseAreaCodeAdapter) mAdapterProvider.get(),
        (List) areaProvider.get());
  }

  public static PersonalModule_ProvidePhoneAreaCodeDialogFactory create(Provider viewProvider,
      Provider mAdapterProvider, Provider areaProvider) {
    return new PersonalModule_ProvidePhoneAreaCodeDialogFactory(viewProvider, mAdapterProvider,
        areaProvider);
  }

  public static TDialog providePhoneAreaCodeDialog(PersonalContract.View view,
      ChooseAreaCodeAdapter mAdapter, List<PhoneAreaCodeEntities> area) {
    // Preconditions.checkNotNull turns a null dialog from the module into a NullPointerException
    // with this message, so a caller never receives null.
    return Preconditions.checkNotNull(PersonalModule.providePhoneAreaCodeDialog(view, mAdapter, area), "Cannot return null from a non-@Nullable @Provides method");
  }
}
