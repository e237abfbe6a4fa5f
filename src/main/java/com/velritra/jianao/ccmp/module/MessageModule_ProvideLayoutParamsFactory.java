/*
 * Supplies RelativeLayout.LayoutParams for the message screen. Each get() resolves the view and
 * calls MessageModule.provideLayoutParams, which returns a new wrap-content params object with
 * zero margins.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideLayoutParamsFactory implements Factory<RelativeLayout.LayoutParams> {
  /**
   * Resolved on every get() rather than at construction.
   */
  private final Provider<MessageContract.View> viewProvider;

  public MessageModule_ProvideLayoutParamsFactory(Provider<MessageContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static MessageModule_ProvideLayoutParamsFactory create(
      Provider<MessageContract.View> viewProvider) {
    return new MessageModule_ProvideLayoutParamsFactory(viewProvider);
  }

  public static RelativeLayout.LayoutParams provideLayoutParams(MessageContract.View view) {
    // Static entry that skips the Factory object; a null result throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(MessageModule.provideLayoutParams(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    return provideLayoutParams(viewProvider.get());
  }
}
