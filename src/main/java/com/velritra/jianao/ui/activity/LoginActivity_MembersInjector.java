/*
 * Dagger members injector for LoginActivity. It holds one provider for the presenter and one for
 * the TDialog. injectMembers takes a value from each provider and writes the values into the
 * activity: the presenter goes into the base class field first, then the dialog.
 */
package com.velritra.jianao.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velritra.jianao.ccmp.presenter.LoginPresenter;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the presenter and the area-code dialog on the activity.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  // Source of the presenter set by injectMembers.
  private final Provider<LoginPresenter> mPresenterProvider;

  // Source of the dialog written into the activity's tDialog field.
  private final Provider<TDialog> tDialogProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider,
      Provider<TDialog> tDialogProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.tDialogProvider = tDialogProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> mPresenterProvider, Provider<TDialog> tDialogProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider, tDialogProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The presenter field belongs to the base activity, so the base class's own injector writes
    // it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectTDialog(instance, tDialogProvider.get());
  }

  // Writes the package-private field directly, so this class must share the activity's package.
  public static void injectTDialog(LoginActivity instance, TDialog tDialog) {
    instance.tDialog = tDialog;
  }
}
