/*
 * Supplies the share TDialog to Dagger. get() reads the view from the injected Provider and passes
 * it to AboutAppModule.provideShareDialog. The static helper rejects a null result with a
 * NullPointerException through Preconditions.checkNotNull.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.AboutAppContract;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AboutAppModule_ProvideShareDialogFactory
    implements Factory<TDialog> {
  private final Provider<AboutAppContract.View> viewProvider;

  public AboutAppModule_ProvideShareDialogFactory(
      Provider<AboutAppContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public TDialog get() {

    // Each call builds a new share sheet for whatever view the provider returns at that moment.
    return provideShareDialog(viewProvider.get());
  }

  public static AboutAppModule_ProvideShareDialogFactory create(
      Provider<AboutAppContract.View> viewProvider) {
    return new AboutAppModule_ProvideShareDialogFactory(viewProvider);
  }

  public static TDialog provideShareDialog(AboutAppContract.View view) {
    return Preconditions.checkNotNull(
        AboutAppModule.provideShareDialog(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
