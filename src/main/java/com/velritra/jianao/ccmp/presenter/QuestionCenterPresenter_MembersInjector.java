/*
 * Sets the three field dependencies of an existing QuestionCenterPresenter. injectMembers() takes
 * one value from each provider and applies it with the matching static setter.
 * QuestionCenterPresenter_Factory reuses these setters after construction, so both creation paths
 * fill the fields in the same way.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.H5Resp;
import com.velritra.jianao.ui.adapter.QuestionAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class QuestionCenterPresenter_MembersInjector implements MembersInjector<QuestionCenterPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<List<H5Resp>> datasProvider;

  private final Provider<QuestionAdapter> mAdapterProvider;

  public QuestionCenterPresenter_MembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<List<H5Resp>> datasProvider,
      Provider<QuestionAdapter> mAdapterProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.datasProvider = datasProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<QuestionCenterPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<List<H5Resp>> datasProvider,
      Provider<QuestionAdapter> mAdapterProvider) {
    return new QuestionCenterPresenter_MembersInjector(
        rxErrorHandlerProvider, datasProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(QuestionCenterPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectDatas(instance, datasProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectRxErrorHandler(
      QuestionCenterPresenter instance, RxErrorHandler rxErrorHandler) {
    // This is a plain assignment with no null check. The stored handler is what the presenter
    // passes to ErrorHandleSubscriber when it subscribes.
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectDatas(QuestionCenterPresenter instance, List<H5Resp> datas) {
    instance.datas = datas;
  }

  public static void injectMAdapter(QuestionCenterPresenter instance, QuestionAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
