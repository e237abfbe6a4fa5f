package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.H5Resp;
import com.velritra.jianao.ui.adapter.QuestionAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import q6.b_2;

import s6.a_2;

/**
 * Assigns rxErrorHandler, datas and mAdapter on a QuestionCenterPresenter that is already
 * constructed. QuestionCenterPresenter_Factory reuses the static setters.
 */
public final class QuestionCenterPresenter_MembersInjector implements b_2<QuestionCenterPresenter> {
  private final a_2<RxErrorHandler> rxErrorHandlerProvider;

  private final a_2<List<H5Resp>> datasProvider;

  private final a_2<QuestionAdapter> mAdapterProvider;

  public QuestionCenterPresenter_MembersInjector(
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<List<H5Resp>> datasProvider,
      a_2<QuestionAdapter> mAdapterProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.datasProvider = datasProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * The error handler comes first here, unlike the other presenter injectors. Positional callers
   * must follow this order.
   */
  public static b_2<QuestionCenterPresenter> create(
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<List<H5Resp>> datasProvider,
      a_2<QuestionAdapter> mAdapterProvider) {
    return new QuestionCenterPresenter_MembersInjector(
        rxErrorHandlerProvider, datasProvider, mAdapterProvider);
  }

  /**
   * Each call takes fresh values from the suppliers, so injecting again replaces all three fields.
   */
  @Override
  public void injectMembers(QuestionCenterPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectDatas(instance, datasProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectRxErrorHandler(
      QuestionCenterPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectDatas(QuestionCenterPresenter instance, List<H5Resp> datas) {
    instance.datas = datas;
  }

  public static void injectMAdapter(QuestionCenterPresenter instance, QuestionAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
