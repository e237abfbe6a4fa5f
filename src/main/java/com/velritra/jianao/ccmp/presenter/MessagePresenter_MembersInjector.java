/*
 * Sets the three package-private fields of MessagePresenter that its constructor does not take:
 * the notification list, the list adapter and the RxErrorHandler. injectMembers pulls one value
 * from each provider and assigns it, while the static inject methods let MessagePresenter_Factory
 * assign values it has already fetched.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.Notification;
import com.velritra.jianao.ui.adapter.MessageAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessagePresenter_MembersInjector implements MembersInjector<MessagePresenter> {
  private final Provider<List<Notification>> messagesProvider;

  private final Provider<MessageAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public MessagePresenter_MembersInjector(Provider<List<Notification>> messagesProvider,
      Provider<MessageAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.messagesProvider = messagesProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  // Only stores the providers; no value is fetched until injectMembers runs.
  public static MembersInjector<MessagePresenter> create(
      Provider<List<Notification>> messagesProvider, Provider<MessageAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new MessagePresenter_MembersInjector(messagesProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(MessagePresenter instance) {
    // Fields are set in the order messages, adapter, error handler, each from a fresh provider
    // call that replaces any earlier value.
    injectMessages(instance, messagesProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  // Plain assignment that relies on the field being package-private in the same package; a null
  // argument is stored as is.
  public static void injectMessages(MessagePresenter instance, List<Notification> messages) {
    instance.messages = messages;
  }

  public static void injectMAdapter(MessagePresenter instance, MessageAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectRxErrorHandler(MessagePresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
