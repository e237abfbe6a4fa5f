/*
 * Builds the message screen's object graph from an app component and a message view, then fills a
 * MessageActivity's presenter, message list, adapter, layout manager, layout params and dialog.
 * initialize assigns providers so each one exists before any factory that consumes it. The list
 * provider feeds both the adapter and the presenter factories and is injected into the activity
 * too, and the adapter provider is shared the same way; because these providers cache their first
 * result, all of them receive one list and one adapter per component. The repository manager and
 * error handler come from the app component on each request.
 */
package com.velritra.jianao.ccmp.component;

import android.widget.RelativeLayout;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.MessageContract;
import com.velritra.jianao.ccmp.module.MessageModule_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.MessageModule_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.module.MessageModule_ProvideMessageAdapterFactory;
import com.velritra.jianao.ccmp.module.MessageModule_ProvideMessageListFactory;
import com.velritra.jianao.ccmp.module.MessageModule_ProvideSimpleDialogFactory;
import com.velritra.jianao.ccmp.presenter.MessagePresenter;
import com.velritra.jianao.ccmp.presenter.MessagePresenter_Factory;
import com.velritra.jianao.ui.activity.MessageActivity;
import com.velritra.jianao.ui.activity.MessageActivity_MembersInjector;
import com.velritra.jianao.ui.adapter.MessageAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.dialog.SimpleDialog;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class DaggerMessageComponent implements MessageComponent {
  /**
   * Raw provider fields; injectMessageActivity casts each result back to its concrete type.
   */
  private Provider repositoryManagerProvider;

  private Provider pubModelProvider;

  private Provider<MessageContract.View> viewProvider;

  private Provider provideMessageListProvider;

  private Provider provideMessageAdapterProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider messagePresenterProvider;

  private Provider provideLayoutManagerProvider;

  private Provider provideLayoutParamsProvider;

  private Provider provideSimpleDialogProvider;

  private DaggerMessageComponent(AppComponent appComponent, MessageContract.View view) {

    initialize(appComponent, view);

  }

  public static MessageComponent.Builder builder() {

    return new DaggerMessageComponent.Builder();

  }

  @SuppressWarnings("unchecked")

  private void initialize(final AppComponent appComponent, MessageContract.View viewParam) {

    // Assigned before the model provider, whose factory captures this field's value at creation.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);

    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(viewParam);

    // Takes no inputs; its first get() creates the list and later calls return that same list.
    this.provideMessageListProvider =
      DoubleCheck.provider(MessageModule_ProvideMessageListFactory.create());

    // Built after the list provider because it consumes it; the presenter below needs this adapter
    // provider in turn.
    this.provideMessageAdapterProvider =
      DoubleCheck.provider(
        MessageModule_ProvideMessageAdapterFactory.create(
          provideMessageListProvider, viewProvider));

    // Only has to precede the presenter provider, which is the sole consumer of the error handler
    // here.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);

    // Receives the same list and adapter providers as the activity injection, so presenter and
    // activity work on the one list and adapter cached by this component.
    this.messagePresenterProvider =
      DoubleCheck.provider(
        MessagePresenter_Factory.create(
          pubModelProvider,
          viewProvider,
          provideMessageListProvider,
          provideMessageAdapterProvider,
          rxErrorHandlerProvider));

    // The layout manager, layout params and dialog each depend only on the view, so their relative
    // order is free once the view provider exists.
    this.provideLayoutManagerProvider =
      DoubleCheck.provider(MessageModule_ProvideLayoutManagerFactory.create(viewProvider));

    this.provideLayoutParamsProvider =
      DoubleCheck.provider(MessageModule_ProvideLayoutParamsFactory.create(viewProvider));

    this.provideSimpleDialogProvider =
      DoubleCheck.provider(MessageModule_ProvideSimpleDialogFactory.create(viewProvider));

  }

  @Override

  public void inject(MessageActivity activity) {

    injectMessageActivity(activity);

  }

  private MessageActivity injectMessageActivity(MessageActivity instance) {

    // The first get() here creates the presenter and, through the cached providers, the list and
    // adapter it needs.
    BaseActivity_MembersInjector.injectMPresenter(
      instance, (MessagePresenter) messagePresenterProvider.get());

    // Served from the cache of the same list provider the adapter and presenter factories
    // received.
    MessageActivity_MembersInjector.injectMessages(
      instance, (List) provideMessageListProvider.get());

    // Returns the adapter the presenter was built with, since both come from one cached provider.
    MessageActivity_MembersInjector.injectMAdapter(
      instance, (MessageAdapter) provideMessageAdapterProvider.get());

    MessageActivity_MembersInjector.injectLinearLayoutManager(
      instance, (BaseLinearLayoutManager) provideLayoutManagerProvider.get());

    // Cast to RelativeLayout.LayoutParams because the field is a raw Provider; a provider yielding
    // another params type would throw ClassCastException here.
    MessageActivity_MembersInjector.injectParams(
      instance, (RelativeLayout.LayoutParams) provideLayoutParamsProvider.get());

    MessageActivity_MembersInjector.injectDialog(
      instance, (SimpleDialog) provideSimpleDialogProvider.get());

    return instance;

  }

  private static final class Builder implements MessageComponent.Builder {

    private AppComponent appComponent;

    private MessageContract.View view;

    @Override

    public Builder appComponent(AppComponent appComponent) {

      // Null fails at once with a NullPointerException; a repeated call replaces the earlier
      // value.
      this.appComponent = Preconditions.checkNotNull(appComponent);

      return this;

    }

    @Override

    public Builder view(MessageContract.View view) {

      this.view = Preconditions.checkNotNull(view);

      return this;

    }

    @Override

    public MessageComponent build() {

      // Throws IllegalStateException if view was never set, checked before the app component.
      Preconditions.checkBuilderRequirement(view, MessageContract.View.class);

      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

      // Each build() gives a separate component with its own list, adapter and presenter.
      return new DaggerMessageComponent(appComponent, view);

    }

  }

  // Exposes the app component's repository manager as a provider.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {

    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {

      this.appComponent = appComponent;

    }

    @Override

    public IRepositoryManager get() {

      // No caching: each get() asks the app component, and a null reply throws a
      // NullPointerException with this message.
      return Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");

    }

  }

  // Exposes the app component's error handler as a provider.
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {

    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {

      this.appComponent = appComponent;

    }

    @Override

    public RxErrorHandler get() {

      // Same per-call lookup and null check for the error handler.
      return Preconditions.checkNotNull(
        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");

    }

  }

}
