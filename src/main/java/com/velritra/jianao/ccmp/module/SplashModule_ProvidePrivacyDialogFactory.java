/*
 * Supplies the splash PrivacyDialog. get() resolves the view and calls
 * SplashModule.providePrivacyDialog, so each call creates a new dialog wired to that view's yes
 * and no callbacks.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.SplashContract;
import com.velritra.jianao.ui.widget.PrivacyDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvidePrivacyDialogFactory implements Factory<PrivacyDialog> {
  /**
   * Resolved on each get(); its activity becomes the dialog's builder context.
   */
  private final Provider<SplashContract.View> viewProvider;

  public SplashModule_ProvidePrivacyDialogFactory(Provider<SplashContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public PrivacyDialog get() {
    return providePrivacyDialog(viewProvider.get());
  }

  public static SplashModule_ProvidePrivacyDialogFactory create(
      Provider<SplashContract.View> viewProvider) {
    return new SplashModule_ProvidePrivacyDialogFactory(viewProvider);
  }

  public static PrivacyDialog providePrivacyDialog(SplashContract.View view) {
    // checkNotNull turns a null dialog into a NullPointerException with this message.
    return Preconditions.checkNotNull(SplashModule.providePrivacyDialog(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
