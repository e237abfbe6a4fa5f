/*
 * Supplies the message-deletion SimpleDialog. It resolves the view on each get() and delegates to
 * MessageModule.provideSimpleDialog, which builds a new dialog from the view's activity strings.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.MessageContract;
import com.velritra.jianao.ui.widget.dialog.SimpleDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideSimpleDialogFactory implements Factory<SimpleDialog> {
  private final Provider<MessageContract.View> viewProvider;

  public MessageModule_ProvideSimpleDialogFactory(Provider<MessageContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static MessageModule_ProvideSimpleDialogFactory create(
      Provider<MessageContract.View> viewProvider) {
    return new MessageModule_ProvideSimpleDialogFactory(viewProvider);
  }

  public static SimpleDialog provideSimpleDialog(MessageContract.View view) {
    // A null from the module method raises a NullPointerException with this message.
    return Preconditions.checkNotNull(MessageModule.provideSimpleDialog(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SimpleDialog get() {
    // Each call yields a new dialog, since the module builds one per call.
    return provideSimpleDialog(viewProvider.get());
  }
}
