package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.Index;
import com.velritra.jianao.ui.adapter.TargetIndexAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import q6.b_2;

import s6.a_2;

/**
 * Sets the TargetChoosePresenter fields that its constructor does not take. Those fields must stay
 * package-visible for the static inject methods to compile.
 */
public final class TargetChoosePresenter_MembersInjector implements b_2 {
  private final a_2 datasProvider;

  private final a_2 mAdapterProvider;

  private final a_2 rxErrorHandlerProvider;

  public TargetChoosePresenter_MembersInjector(
      a_2 datasProvider,
      a_2 mAdapterProvider,
      a_2 rxErrorHandlerProvider) {
    this.datasProvider = datasProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static b_2 create(
      a_2 datasProvider,
      a_2 mAdapterProvider,
      a_2 rxErrorHandlerProvider) {
    return new TargetChoosePresenter_MembersInjector(datasProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  public void injectMembers(Object instance) {
    // Any instance that is not a TargetChoosePresenter throws ClassCastException here.
    injectMembers((TargetChoosePresenter) instance);
  }

  public void injectMembers(TargetChoosePresenter instance) {
    injectDatas(instance, (List) datasProvider.get());
    injectMAdapter(instance, (TargetIndexAdapter) mAdapterProvider.get());
    injectRxErrorHandler(instance, (RxErrorHandler) rxErrorHandlerProvider.get());
  }

  /**
   * Stores the list reference as given. The presenter then clears and appends to this same list.
   */
  public static void injectDatas(TargetChoosePresenter instance, List<Index> datas) {
    instance.datas = datas;
  }

  public static void injectMAdapter(TargetChoosePresenter instance,
      TargetIndexAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectRxErrorHandler(TargetChoosePresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
