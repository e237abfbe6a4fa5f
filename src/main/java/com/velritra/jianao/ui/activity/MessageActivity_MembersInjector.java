/*
 * Fills a MessageActivity with its presenter and five collaborators taken from providers. create
 * and the constructor only store the providers. injectMembers calls each provider once and writes
 * the result into the activity's package-visible field. MessageActivity's initRecyclerView reads
 * the adapter, layout manager and params set here, so injection has to finish before initData
 * runs.
 */
package com.velritra.jianao.ui.activity;

import android.widget.RelativeLayout;

import com.velritra.jianao.api.entity.pojo.Notification;
import com.velritra.jianao.ccmp.presenter.MessagePresenter;
import com.velritra.jianao.ui.adapter.MessageAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.dialog.SimpleDialog;

import java.util.List;

import com.jess.arms.base.BaseActivity_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
  /**
   * Raw Provider whose result is cast to MessagePresenter in injectMembers, so a mismatched type
   * fails only at that cast.
   */
  private final Provider mPresenterProvider;

  /**
   * Supplies the list MessageActivity reads for its size check and read-flag updates.
   */
  private final Provider<List<Notification>> messagesProvider;

  private final Provider<MessageAdapter> mAdapterProvider;

  private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<RelativeLayout.LayoutParams> paramsProvider;

  /**
   * Supplies the SimpleDialog whose builder messageDel configures before each delete.
   */
  private final Provider<SimpleDialog> dialogProvider;

  /**
   * Stores the six providers without calling any of them.
   */
  public MessageActivity_MembersInjector(Provider mPresenterProvider,
      Provider<List<Notification>> messagesProvider, Provider<MessageAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider,
      Provider<SimpleDialog> dialogProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.messagesProvider = messagesProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.paramsProvider = paramsProvider;
    this.dialogProvider = dialogProvider;
  }

  public static MembersInjector<MessageActivity> create(Provider mPresenterProvider,
      Provider<List<Notification>> messagesProvider, Provider<MessageAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider,
      Provider<SimpleDialog> dialogProvider) {
    // Each typed parameter has a distinct type argument, so swapping two of them does not compile;
    // the raw presenter parameter accepts any Provider.
    return new MessageActivity_MembersInjector(mPresenterProvider, messagesProvider, mAdapterProvider, linearLayoutManagerProvider, paramsProvider, dialogProvider);
  }

  /**
   * The presenter goes through BaseActivity_MembersInjector.injectMPresenter. The other five fields are assigned by the
   * static methods below, in declaration order.
   */
  @Override
  public void injectMembers(MessageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, (MessagePresenter) mPresenterProvider.get());
    injectMessages(instance, messagesProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectParams(instance, paramsProvider.get());
    injectDialog(instance, dialogProvider.get());
  }

  /**
   * These static setters let a caller set one field directly. Each one stores the reference as
   * given, with no null check.
   */
  public static void injectMessages(MessageActivity instance, List<Notification> messages) {
    instance.messages = messages;
  }

  public static void injectMAdapter(MessageActivity instance, MessageAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectLinearLayoutManager(MessageActivity instance,
      BaseLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectParams(MessageActivity instance, RelativeLayout.LayoutParams params) {
    instance.params = params;
  }

  /**
   * Last field set by injectMembers.
   */
  public static void injectDialog(MessageActivity instance, SimpleDialog dialog) {
    instance.dialog = dialog;
  }
}
