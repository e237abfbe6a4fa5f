/*
 * Sets the three field dependencies of an existing PurchaseRecordPresenter. injectMembers() reads
 * one value from each provider and writes it with the matching static setter.
 * PurchaseRecordPresenter_Factory reuses those setters right after construction, so a presenter
 * built either way ends up with the same fields filled.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.PurchaseRecord;
import com.velritra.jianao.ui.adapter.PurchaseRecordAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PurchaseRecordPresenter_MembersInjector implements MembersInjector<PurchaseRecordPresenter> {
  private final Provider<List<PurchaseRecord>> datasProvider;

  private final Provider<PurchaseRecordAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public PurchaseRecordPresenter_MembersInjector(
      Provider<List<PurchaseRecord>> datasProvider,
      Provider<PurchaseRecordAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.datasProvider = datasProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector<PurchaseRecordPresenter> create(
      Provider<List<PurchaseRecord>> datasProvider,
      Provider<PurchaseRecordAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new PurchaseRecordPresenter_MembersInjector(
        datasProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(PurchaseRecordPresenter instance) {
    injectDatas(instance, datasProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  public static void injectDatas(PurchaseRecordPresenter instance, List<PurchaseRecord> datas) {
    // This is a direct assignment with no null check; a null provider value leaves datas null and
    // makes the later clear or addAll calls fail.
    instance.datas = datas;
  }

  public static void injectMAdapter(PurchaseRecordPresenter instance, PurchaseRecordAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectRxErrorHandler(
      PurchaseRecordPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
