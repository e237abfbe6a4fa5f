/*
 * Supplies the device-detail TDialog. It resolves the view on each get() and delegates to
 * MyDeviceModule.provideTDialog, which builds a new dialog whose handlers keep using that view.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.MyDeviceContract;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyDeviceModule_ProvideTDialogFactory implements Factory<TDialog> {
  private final Provider<MyDeviceContract.View> viewProvider;

  public MyDeviceModule_ProvideTDialogFactory(Provider<MyDeviceContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static MyDeviceModule_ProvideTDialogFactory create(
      Provider<MyDeviceContract.View> viewProvider) {
    return new MyDeviceModule_ProvideTDialogFactory(viewProvider);
  }

  public static TDialog provideTDialog(MyDeviceContract.View view) {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(MyDeviceModule.provideTDialog(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TDialog get() {
    // Each call builds a separate dialog; nothing is cached here.
    return provideTDialog(viewProvider.get());
  }
}
