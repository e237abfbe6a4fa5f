/*
 * Supplies the email-change TDialog for injection. Each get() reads the PersonalContract.View and
 * calls PersonalModule.provideEditEmailDialog, which builds a new dialog on every call. A null
 * result raises an exception instead of being injected.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.PersonalContract;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalModule_ProvideEditEmailDialogFactory implements Factory<TDialog> {
  private final Provider<PersonalContract.View> viewProvider;

  public PersonalModule_ProvideEditEmailDialogFactory(
      Provider<PersonalContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static PersonalModule_ProvideEditEmailDialogFactory create(
      Provider<PersonalContract.View> viewProvider) {
    return new PersonalModule_ProvideEditEmailDialogFactory(viewProvider);
  }

  public static TDialog provideEditEmailDialog(PersonalContract.View view) {
    return Preconditions.checkNotNull(
        PersonalModule.provideEditEmailDialog(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TDialog get() {
    // Nothing is cached, so two get() calls return two separate dialog instances.
    return provideEditEmailDialog(viewProvider.get());
  }
}
