/*
 * Supplies the language-setting TDialog to Dagger. get() takes the current view from the injected
 * Provider and builds the dialog through AboutAppModule. The static helper uses Dagger's
 * Preconditions.checkNotNull, so a null result throws a NullPointerException with the fixed
 * message. create() is the static way to wrap a provider.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.AboutAppContract;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AboutAppModule_ProvideLanguageSettingDialogFactory
    implements Factory<TDialog> {
  private final Provider<AboutAppContract.View> viewProvider;

  public AboutAppModule_ProvideLanguageSettingDialogFactory(
      Provider<AboutAppContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public TDialog get() {
    // The view is fetched on every call, and each call builds a new dialog rather than reusing
    // one.
    return provideLanguageSettingDialog(viewProvider.get());
  }

  public static AboutAppModule_ProvideLanguageSettingDialogFactory create(
      Provider<AboutAppContract.View> viewProvider) {
    return new AboutAppModule_ProvideLanguageSettingDialogFactory(viewProvider);
  }

  public static TDialog provideLanguageSettingDialog(AboutAppContract.View view) {
    return Preconditions.checkNotNull(
        AboutAppModule.provideLanguageSettingDialog(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
