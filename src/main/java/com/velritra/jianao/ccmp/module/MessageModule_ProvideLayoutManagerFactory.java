/*
 * Supplies a BaseLinearLayoutManager for the message screen. It passes the view, fetched at get()
 * time, to MessageModule.provideLayoutManager, which builds a new manager on the view's activity
 * for each call.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.MessageContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideLayoutManagerFactory implements Factory<BaseLinearLayoutManager> {
  /**
   * Resolved on each get(), so the view must be available by then.
   */
  private final Provider<MessageContract.View> viewProvider;

  public MessageModule_ProvideLayoutManagerFactory(Provider<MessageContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static MessageModule_ProvideLayoutManagerFactory create(
      Provider<MessageContract.View> viewProvider) {
    return new MessageModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static BaseLinearLayoutManager provideLayoutManager(MessageContract.View view) {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(MessageModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BaseLinearLayoutManager get() {
    return provideLayoutManager(viewProvider.get());
  }
}
