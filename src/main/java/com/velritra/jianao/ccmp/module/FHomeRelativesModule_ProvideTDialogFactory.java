/*
 * Produces a TDialog for injection: get() obtains the view from its provider, and the static
 * provideTDialog builds the dialog through FHomeRelativesModule, throwing if that returns null.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.FHomeRelativesContract;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FHomeRelativesModule_ProvideTDialogFactory implements Factory {
  private final Provider viewProvider;

  public FHomeRelativesModule_ProvideTDialogFactory(
      Provider viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public TDialog get() {
    // Each call asks the provider again and calls the module again; this factory caches nothing.
    return provideTDialog((FHomeRelativesContract.View) viewProvider.get());
  }

  public static FHomeRelativesModule_ProvideTDialogFactory create(
      Provider viewProvider) {
    return new FHomeRelativesModule_ProvideTDialogFactory(viewProvider);
  }

  public static TDialog provideTDialog(FHomeRelativesContract.View view) {
    return (TDialog) Preconditions.checkNotNull(FHomeRelativesModule.provideTDialog(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
