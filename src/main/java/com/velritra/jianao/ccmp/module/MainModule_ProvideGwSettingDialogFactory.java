/*
 * Dagger factory for the TDialog made by MainModule.provideGwSettingDialog, fed with a
 * MainContract.View taken from its one provider.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.MainContract;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideGwSettingDialogFactory implements Factory<TDialog> {
  private final Provider<MainContract.View> viewProvider;

  public MainModule_ProvideGwSettingDialogFactory(Provider<MainContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public TDialog get() {
    // Each get resolves the view again and calls the module method again, with no caching in this
    // class.
    return provideGwSettingDialog(viewProvider.get());
  }

  public static MainModule_ProvideGwSettingDialogFactory create(
      Provider<MainContract.View> viewProvider) {
    return new MainModule_ProvideGwSettingDialogFactory(viewProvider);
  }

  public static TDialog provideGwSettingDialog(MainContract.View view) {
    // A null from the module method makes checkNotNull throw NullPointerException carrying this
    // message, so get never returns null.
    return Preconditions.checkNotNull(MainModule.provideGwSettingDialog(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
