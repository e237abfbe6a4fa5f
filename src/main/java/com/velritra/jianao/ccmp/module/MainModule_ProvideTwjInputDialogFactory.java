/*
 * Dagger factory for the TDialog built by MainModule.provideTwjInputDialog from the
 * MainContract.View that its single provider resolves.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.MainContract;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideTwjInputDialogFactory implements Factory<TDialog> {
  private final Provider<MainContract.View> viewProvider;

  public MainModule_ProvideTwjInputDialogFactory(Provider<MainContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public TDialog get() {
    // Every call resolves the view again and rebuilds through the module, because only the
    // provider is stored.
    return provideTwjInputDialog(viewProvider.get());
  }

  public static MainModule_ProvideTwjInputDialogFactory create(
      Provider<MainContract.View> viewProvider) {
    return new MainModule_ProvideTwjInputDialogFactory(viewProvider);
  }

  public static TDialog provideTwjInputDialog(MainContract.View view) {
    // A null from the module method is turned by checkNotNull into a NullPointerException with
    // this message, so get never yields null.
    return Preconditions.checkNotNull(MainModule.provideTwjInputDialog(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
