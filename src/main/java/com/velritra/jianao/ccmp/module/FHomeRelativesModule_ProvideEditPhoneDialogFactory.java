/*
 * Dagger factory for the remark-editing TDialog. get() resolves the view and calls
 * FHomeRelativesModule.provideEditPhoneDialog, so each call builds a new dialog wired to that
 * view's editRemark. The static method throws if the module returns null.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.FHomeRelativesContract;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FHomeRelativesModule_ProvideEditPhoneDialogFactory implements Factory<TDialog> {
  private final Provider<FHomeRelativesContract.View> viewProvider;

  public FHomeRelativesModule_ProvideEditPhoneDialogFactory(
      Provider<FHomeRelativesContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public TDialog get() {
    // The view's fragment must be attached here, because the module reads its activity and
    // fragment manager.
    return provideEditPhoneDialog(viewProvider.get());
  }

  public static FHomeRelativesModule_ProvideEditPhoneDialogFactory create(
      Provider<FHomeRelativesContract.View> viewProvider) {
    return new FHomeRelativesModule_ProvideEditPhoneDialogFactory(viewProvider);
  }

  public static TDialog provideEditPhoneDialog(FHomeRelativesContract.View view) {
    return Preconditions.checkNotNull(
        FHomeRelativesModule.provideEditPhoneDialog(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
