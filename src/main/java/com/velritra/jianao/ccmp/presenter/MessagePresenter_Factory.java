/*
 * Builds a MessagePresenter for Dagger: the constructor receives the model and view, then the
 * messages list, adapter and error handler are set through MessagePresenter_MembersInjector before
 * the instance is returned.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.Notification;
import com.velritra.jianao.ccmp.contract.MessageContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.MessageAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<MessageContract.View> rootViewProvider;

  private final Provider<List<Notification>> messagesProvider;

  private final Provider<MessageAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public MessagePresenter_Factory(Provider<PubContract.Model> modelProvider,
      Provider<MessageContract.View> rootViewProvider,
      Provider<List<Notification>> messagesProvider, Provider<MessageAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.messagesProvider = messagesProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public MessagePresenter get() {
    // Construction and field injection happen back to back and each provider is queried once per
    // call, so every get() returns a new presenter with all three fields set.
    MessagePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    MessagePresenter_MembersInjector.injectMessages(instance, messagesProvider.get());
    MessagePresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    MessagePresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  // Static entry point taking the same five providers as the constructor; it only wraps them and
  // fetches no value.
  public static MessagePresenter_Factory create(Provider<PubContract.Model> modelProvider,
      Provider<MessageContract.View> rootViewProvider,
      Provider<List<Notification>> messagesProvider, Provider<MessageAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new MessagePresenter_Factory(modelProvider, rootViewProvider, messagesProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  // Builds a presenter from constructor arguments only, leaving messages, mAdapter and
  // rxErrorHandler null until injected as get() does.
  public static MessagePresenter newInstance(PubContract.Model model,
      MessageContract.View rootView) {
    return new MessagePresenter(model, rootView);
  }
}
