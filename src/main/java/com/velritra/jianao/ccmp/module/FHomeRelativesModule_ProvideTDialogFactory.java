package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.FHomeRelativesContract;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import r6.b_2;
import r6.d_2;

import s6.a_2;

/**
 * Supplies the TDialog for this view.
 */
public final class FHomeRelativesModule_ProvideTDialogFactory implements b_2 {
  private final a_2 viewProvider;

  public FHomeRelativesModule_ProvideTDialogFactory(
      a_2 viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public TDialog get() {
    // viewProvider.get() runs anew on each call. The cast throws unless the result is an
    // FHomeRelativesContract.View.
    return provideTDialog((FHomeRelativesContract.View) viewProvider.get());
  }

  public static FHomeRelativesModule_ProvideTDialogFactory create(
      a_2 viewProvider) {
    return new FHomeRelativesModule_ProvideTDialogFactory(viewProvider);
  }

  public static TDialog provideTDialog(FHomeRelativesContract.View view) {
    return (TDialog) d_2.c(FHomeRelativesModule.provideTDialog(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
