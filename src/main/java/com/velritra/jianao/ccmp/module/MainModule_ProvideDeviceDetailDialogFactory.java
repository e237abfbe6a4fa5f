/*
 * Supplies a TDialog to Dagger: get() asks the injected provider for the MainContract.View on
 * every call and passes it to MainModule.provideDeviceDetailDialog. The result goes through a null
 * check before it is returned.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.MainContract;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideDeviceDetailDialogFactory implements Factory<TDialog> {
  private final Provider<MainContract.View> viewProvider;

  public MainModule_ProvideDeviceDetailDialogFactory(Provider<MainContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public TDialog get() {
    return provideDeviceDetailDialog(viewProvider.get());
  }

  public static MainModule_ProvideDeviceDetailDialogFactory create(
      Provider<MainContract.View> viewProvider) {
    return new MainModule_ProvideDeviceDetailDialogFactory(viewProvider);
  }

  /**
   * Callable without a factory instance; a null result from the module method becomes a
   * NullPointerException with the given message.
   */
  public static TDialog provideDeviceDetailDialog(MainContract.View view) {
    return Preconditions.checkNotNull(
        MainModule.provideDeviceDetailDialog(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
