/*
 * Dagger factory for the question TDialog: each get() fetches the current MainContract.View from
 * its provider and delegates to MainModule.provideQuestionDialog.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.MainContract;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideQuestionDialogFactory implements Factory<TDialog> {
  private final Provider<MainContract.View> viewProvider;

  public MainModule_ProvideQuestionDialogFactory(Provider<MainContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public TDialog get() {
    return provideQuestionDialog(viewProvider.get());
  }

  public static MainModule_ProvideQuestionDialogFactory create(
      Provider<MainContract.View> viewProvider) {
    return new MainModule_ProvideQuestionDialogFactory(viewProvider);
  }

  /**
   * Static entry point shared by get() and direct callers; throws NullPointerException with the
   * given message when the module method returns null.
   */
  public static TDialog provideQuestionDialog(MainContract.View view) {
    return Preconditions.checkNotNull(
        MainModule.provideQuestionDialog(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
