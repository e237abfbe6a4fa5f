/*
 * Supplies the message screen's MessageAdapter. On each get() it pulls the notification list and
 * the view from their providers and passes both to MessageModule.provideMessageAdapter, which
 * builds a new adapter over that list. Which list instance the adapter sees depends entirely on
 * what messagesProvider returns.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.Notification;
import com.velritra.jianao.ccmp.contract.MessageContract;
import com.velritra.jianao.ui.adapter.MessageAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideMessageAdapterFactory implements Factory<MessageAdapter> {
  /**
   * Source of the adapter's data list.
   */
  private final Provider<List<Notification>> messagesProvider;

  private final Provider<MessageContract.View> viewProvider;

  public MessageModule_ProvideMessageAdapterFactory(
      Provider<List<Notification>> messagesProvider,
      Provider<MessageContract.View> viewProvider) {
    this.messagesProvider = messagesProvider;
    this.viewProvider = viewProvider;
  }

  public static MessageModule_ProvideMessageAdapterFactory create(
      Provider<List<Notification>> messagesProvider,
      Provider<MessageContract.View> viewProvider) {
    return new MessageModule_ProvideMessageAdapterFactory(messagesProvider, viewProvider);
  }

  public static MessageAdapter provideMessageAdapter(List<Notification> messages,
      MessageContract.View view) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(MessageModule.provideMessageAdapter(messages, view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MessageAdapter get() {
    // The list is fetched before the view, both at call time; nothing is cached between calls.
    return provideMessageAdapter(messagesProvider.get(), viewProvider.get());
  }
}
