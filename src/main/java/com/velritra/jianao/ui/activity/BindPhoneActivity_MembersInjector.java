/*
 * Fills the activity's injected fields. injectMembers gets a presenter and a dialog from its two
 * providers. It sets the presenter through the base activity's injector and writes the dialog
 * straight into the activity's field. Each call asks both providers again.
 */
package com.velritra.jianao.ui.activity;

import com.velritra.jianao.ccmp.presenter.BindPhonePresenter;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import com.jess.arms.base.BaseActivity_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BindPhoneActivity_MembersInjector implements MembersInjector<BindPhoneActivity> {
  private final Provider<BindPhonePresenter> mPresenterProvider;

  private final Provider<TDialog> tDialogProvider;

  public BindPhoneActivity_MembersInjector(Provider<BindPhonePresenter> mPresenterProvider,
      Provider<TDialog> tDialogProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.tDialogProvider = tDialogProvider;
  }

  public static MembersInjector<BindPhoneActivity> create(
      Provider<BindPhonePresenter> mPresenterProvider, Provider<TDialog> tDialogProvider) {
    return new BindPhoneActivity_MembersInjector(mPresenterProvider, tDialogProvider);}

  @Override
  public void injectMembers(BindPhoneActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectTDialog(instance, tDialogProvider.get());
  }

  public static void injectTDialog(BindPhoneActivity instance, TDialog tDialog) {
    // Writes the package-private field directly, which is why the activity's dialog field cannot
    // be private.
    instance.tDialog = tDialog;
  }
}
