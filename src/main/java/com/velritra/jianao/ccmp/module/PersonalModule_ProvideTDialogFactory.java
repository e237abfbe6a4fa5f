/*
 * Supplies a TDialog built by PersonalModule.provideTDialog from the PersonalContract.View that
 * its single provider yields. get reads and casts the provider's value on every call. The static
 * provideTDialog wrapper throws a NullPointerException with a fixed message if the module returns
 * null.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.PersonalContract;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PersonalModule_ProvideTDialogFactory implements Factory<TDialog> {
  private final Provider viewProvider;

  public PersonalModule_ProvideTDialogFactory(Provider viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public TDialog get() {
    return provideTDialog((PersonalContract.View) viewProvider.get());
  }

  public static PersonalModule_ProvideTDialogFactory create(Provider viewProvider) {
    return new PersonalModule_ProvideTDialogFactory(viewProvider);
  }

  public static TDialog provideTDialog(PersonalContract.View view) {
    return Preconditions.checkNotNull(PersonalModule.provideTDialog(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
