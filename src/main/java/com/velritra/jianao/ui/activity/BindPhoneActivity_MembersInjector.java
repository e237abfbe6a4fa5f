package com.velritra.jianao.ui.activity;

import com.velritra.jianao.ccmp.presenter.BindPhonePresenter;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import q6.b_2;

import s6.a_2;

/**
 * Fills BindPhoneActivity's presenter and tDialog, taking one get() from each provider per
 * injection.
 */
public final class BindPhoneActivity_MembersInjector implements b_2<BindPhoneActivity> {
  private final a_2<BindPhonePresenter> mPresenterProvider;

  private final a_2<TDialog> tDialogProvider;

  public BindPhoneActivity_MembersInjector(a_2<BindPhonePresenter> mPresenterProvider,
      a_2<TDialog> tDialogProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.tDialogProvider = tDialogProvider;
  }

  public static b_2<BindPhoneActivity> create(
      a_2<BindPhonePresenter> mPresenterProvider, a_2<TDialog> tDialogProvider) {
    return new BindPhoneActivity_MembersInjector(mPresenterProvider, tDialogProvider);}

  @Override
  public void injectMembers(BindPhoneActivity instance) {
    com.jess.arms.base.b_2.a(instance, mPresenterProvider.get());
    // A direct field write, so tDialog must stay non-private and the activity must stay in this
    // package.
    injectTDialog(instance, tDialogProvider.get());
  }

  public static void injectTDialog(BindPhoneActivity instance, TDialog tDialog) {
    instance.tDialog = tDialog;
  }
}
