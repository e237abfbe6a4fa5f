/*
 * Dagger members injector for AboutAppActivity. It holds one provider for the presenter and one
 * for each dialog. injectMembers pulls one instance from each provider and assigns it. The
 * presenter goes through the base-activity injector, and the two dialogs are assigned directly to
 * their package-visible fields.
 */
package com.velritra.jianao.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velritra.jianao.ccmp.presenter.AboutAppPresenter;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AboutAppActivity_MembersInjector implements MembersInjector<AboutAppActivity> {
  private final Provider<AboutAppPresenter> mPresenterProvider;

  private final Provider<TDialog> languageSettingDialogProvider;

  private final Provider<TDialog> shareDialogProvider;

  public AboutAppActivity_MembersInjector(Provider<AboutAppPresenter> mPresenterProvider,
      Provider<TDialog> languageSettingDialogProvider,
      Provider<TDialog> shareDialogProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.languageSettingDialogProvider = languageSettingDialogProvider;
    this.shareDialogProvider = shareDialogProvider;
  }

  public static MembersInjector<AboutAppActivity> create(
      Provider<AboutAppPresenter> mPresenterProvider,
      Provider<TDialog> languageSettingDialogProvider,
      Provider<TDialog> shareDialogProvider) {
    return new AboutAppActivity_MembersInjector(mPresenterProvider, languageSettingDialogProvider, shareDialogProvider);
  }

  @Override
  public void injectMembers(AboutAppActivity instance) {
    // The presenter is assigned first through the base activity's injector because mPresenter is
    // declared in the base class. The dialogs follow, and each provider is called once per
    // injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectLanguageSettingDialog(instance, languageSettingDialogProvider.get());
    injectShareDialog(instance, shareDialogProvider.get());
  }

  public static void injectLanguageSettingDialog(AboutAppActivity instance,
      TDialog languageSettingDialog) {
    // Direct assignment works only because the injector is in the same package as the activity's
    // non-private field.
    instance.languageSettingDialog = languageSettingDialog;
  }

  public static void injectShareDialog(AboutAppActivity instance, TDialog shareDialog) {
    instance.shareDialog = shareDialog;
  }
}
