/*
 * Dagger Factory for the area-code TDialog. get draws the view, the adapter and the list from
 * their providers in that order and passes them to BindPhoneModule.provideTDialog. The static
 * provideTDialog wraps the module call in a null check, so callers can build the dialog without a
 * factory instance.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities;
import com.velritra.jianao.ccmp.contract.BindPhoneContract;
import com.velritra.jianao.ui.adapter.ChooseAreaCodeAdapter;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindPhoneModule_ProvideTDialogFactory implements Factory<TDialog> {
  private final Provider<BindPhoneContract.View> viewProvider;

  /**
   * The adapter that the dialog fills and filters.
   */
  private final Provider<ChooseAreaCodeAdapter> mAdapterProvider;

  /**
   * The list the dialog copies into its cache on the first bind.
   */
  private final Provider<List<PhoneAreaCodeEntities>> areaProvider;

  public BindPhoneModule_ProvideTDialogFactory(Provider<BindPhoneContract.View> viewProvider,
      Provider<ChooseAreaCodeAdapter> mAdapterProvider,
      Provider<List<PhoneAreaCodeEntities>> areaProvider) {
    this.viewProvider = viewProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.areaProvider = areaProvider;
  }

  @Override
  public TDialog get() {
    // Each get builds a new dialog; the adapter's list and this list are the same object only if
    // their providers return shared instances.
    return provideTDialog(viewProvider.get(), mAdapterProvider.get(), areaProvider.get());
  }

  public static BindPhoneModule_ProvideTDialogFactory create(
      Provider<BindPhoneContract.View> viewProvider,
      Provider<ChooseAreaCodeAdapter> mAdapterProvider,
      Provider<List<PhoneAreaCodeEntities>> areaProvider) {
    // Creates a new factory on each call.
    return new BindPhoneModule_ProvideTDialogFactory(viewProvider, mAdapterProvider, areaProvider);
  }

  public static TDialog provideTDialog(BindPhoneContract.View view, ChooseAreaCodeAdapter adapter,
      List<PhoneAreaCodeEntities> area) {
    // A null dialog from the module raises a NullPointerException here.
    return Preconditions.checkNotNull(BindPhoneModule.provideTDialog(view, adapter, area), "Cannot return null from a non-@Nullable @Provides method");
  }
}
