/*
 * Dagger members injector for PersonalActivity. It keeps one provider for each injected member.
 * injectMembers asks each provider for a value, sets the presenter through
 * BaseActivity_MembersInjector and writes the four dialog fields directly, which works because
 * those fields are package-private and this class is in the same package.
 */
package com.velritra.jianao.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velritra.jianao.ccmp.presenter.PersonalPresenter;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalActivity_MembersInjector implements MembersInjector<PersonalActivity> {
  /**
   * The presenter lives in the base activity, so its provider feeds BaseActivity_MembersInjector
   * rather than a field setter here.
   */
  private final Provider<PersonalPresenter> mPresenterProvider;

  private final Provider<TDialog> renameDialogProvider;

  private final Provider<TDialog> editPhoneProvider;

  private final Provider<TDialog> editEmailProvider;

  private final Provider<TDialog> phoneAreaCodeProvider;

  public PersonalActivity_MembersInjector(Provider<PersonalPresenter> mPresenterProvider,
      Provider<TDialog> renameDialogProvider, Provider<TDialog> editPhoneProvider,
      Provider<TDialog> editEmailProvider, Provider<TDialog> phoneAreaCodeProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.renameDialogProvider = renameDialogProvider;
    this.editPhoneProvider = editPhoneProvider;
    this.editEmailProvider = editEmailProvider;
    this.phoneAreaCodeProvider = phoneAreaCodeProvider;
  }

  public static MembersInjector<PersonalActivity> create(
      Provider<PersonalPresenter> mPresenterProvider, Provider<TDialog> renameDialogProvider,
      Provider<TDialog> editPhoneProvider, Provider<TDialog> editEmailProvider,
      Provider<TDialog> phoneAreaCodeProvider) {
    return new PersonalActivity_MembersInjector(mPresenterProvider, renameDialogProvider, editPhoneProvider, editEmailProvider, phoneAreaCodeProvider);
  }

  @Override
  public void injectMembers(PersonalActivity instance) {
    // The presenter is injected first, then the four dialogs, each from its own provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectRenameDialog(instance, renameDialogProvider.get());
    injectEditPhone(instance, editPhoneProvider.get());
    injectEditEmail(instance, editEmailProvider.get());
    injectPhoneAreaCode(instance, phoneAreaCodeProvider.get());
  }

  /**
   * These static setters let other generated code inject one field at a time.
   */
  public static void injectRenameDialog(PersonalActivity instance, TDialog renameDialog) {
    instance.renameDialog = renameDialog;
  }

  public static void injectEditPhone(PersonalActivity instance, TDialog editPhone) {
    instance.editPhone = editPhone;
  }

  public static void injectEditEmail(PersonalActivity instance, TDialog editEmail) {
    instance.editEmail = editEmail;
  }

  public static void injectPhoneAreaCode(PersonalActivity instance, TDialog phoneAreaCode) {
    instance.phoneAreaCode = phoneAreaCode;
  }
}
