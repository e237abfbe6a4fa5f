package com.velritra.jianao.ui.activity;

import android.widget.RelativeLayout;

import com.velritra.jianao.api.entity.pojo.Notification;
import com.velritra.jianao.ccmp.presenter.MessagePresenter;
import com.velritra.jianao.ui.adapter.MessageAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.dialog.SimpleDialog;

import java.util.List;

import q6.b_2;

import s6.a_2;

/**
 * Fills the six package-visible fields of MessageActivity. Each injectMembers call takes a fresh
 * get() from every provider and overwrites what was there.
 */
public final class MessageActivity_MembersInjector implements b_2<MessageActivity> {
  /**
   * Raw-typed, so injectMembers casts its result to MessagePresenter. A provider of another type
   * throws ClassCastException there.
   */
  private final a_2 mPresenterProvider;

  private final a_2<List<Notification>> messagesProvider;

  private final a_2<MessageAdapter> mAdapterProvider;

  private final a_2<BaseLinearLayoutManager> linearLayoutManagerProvider;

  private final a_2<RelativeLayout.LayoutParams> paramsProvider;

  private final a_2<SimpleDialog> dialogProvider;

  public MessageActivity_MembersInjector(a_2 mPresenterProvider,
      a_2<List<Notification>> messagesProvider, a_2<MessageAdapter> mAdapterProvider,
      a_2<BaseLinearLayoutManager> linearLayoutManagerProvider,
      a_2<RelativeLayout.LayoutParams> paramsProvider,
      a_2<SimpleDialog> dialogProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.messagesProvider = messagesProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.paramsProvider = paramsProvider;
    this.dialogProvider = dialogProvider;
  }

  public static b_2<MessageActivity> create(a_2 mPresenterProvider,
      a_2<List<Notification>> messagesProvider, a_2<MessageAdapter> mAdapterProvider,
      a_2<BaseLinearLayoutManager> linearLayoutManagerProvider,
      a_2<RelativeLayout.LayoutParams> paramsProvider,
      a_2<SimpleDialog> dialogProvider) {
    return new MessageActivity_MembersInjector(mPresenterProvider, messagesProvider, mAdapterProvider, linearLayoutManagerProvider, paramsProvider, dialogProvider);
  }

  /**
   * The presenter goes through com.jess.arms.base.b_2.a. The other five fields are assigned by the
   * static methods below, in declaration order.
   */
  @Override
  public void injectMembers(MessageActivity instance) {
    com.jess.arms.base.b_2.a(instance, (MessagePresenter) mPresenterProvider.get());
    injectMessages(instance, messagesProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectParams(instance, paramsProvider.get());
    injectDialog(instance, dialogProvider.get());
  }

  /**
   * Static so a field can be set without an instance of this class. The target fields must stay
   * non-private, and null is stored as is.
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

  public static void injectDialog(MessageActivity instance, SimpleDialog dialog) {
    instance.dialog = dialog;
  }
}
