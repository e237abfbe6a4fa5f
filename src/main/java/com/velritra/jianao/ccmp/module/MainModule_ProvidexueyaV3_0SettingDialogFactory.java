/*
 * Supplies the TDialog that MainModule.providexueyaV3_0SettingDialog builds from the main screen's
 * view. The view is resolved only when get() runs, and a null result from that method fails with a
 * NullPointerException.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.MainContract;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidexueyaV3_0SettingDialogFactory implements Factory<TDialog> {
  /**
   * Queried afresh on every get() call, never in the constructor.
   */
  private final Provider<MainContract.View> viewProvider;

  public MainModule_ProvidexueyaV3_0SettingDialogFactory(Provider<MainContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static MainModule_ProvidexueyaV3_0SettingDialogFactory create(
      Provider<MainContract.View> viewProvider) {
    return new MainModule_ProvidexueyaV3_0SettingDialogFactory(viewProvider);
  }

  public static TDialog providexueyaV3_0SettingDialog(MainContract.View view) {
    // checkNotNull turns a null result into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(MainModule.providexueyaV3_0SettingDialog(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TDialog get() {
    return providexueyaV3_0SettingDialog(viewProvider.get());
  }
}
