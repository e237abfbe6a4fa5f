/*
 * Supplies a PurchaseRecordAdapter by reading a list of records and a PurchaseRecordContract.View
 * from two providers and passing both to PurchaseRecordModule.providePurchaseRecordAdapter. On
 * every get call the list provider is read before the view provider. No adapter is cached, so each
 * call yields a new one. The static create builds the factory, and the static provide method
 * throws a NullPointerException with a fixed message when the module returns null.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.PurchaseRecord;
import com.velritra.jianao.ccmp.contract.PurchaseRecordContract;
import com.velritra.jianao.ui.adapter.PurchaseRecordAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PurchaseRecordModule_ProvidePurchaseRecordAdapterFactory implements Factory<PurchaseRecordAdapter> {
  private final Provider datasProvider;

  private final Provider viewProvider;

  public PurchaseRecordModule_ProvidePurchaseRecordAdapterFactory(
      Provider datasProvider, Provider viewProvider) {
    this.datasProvider = datasProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PurchaseRecordAdapter get() {
    // The casts expect a List and a PurchaseRecordContract.View, and any other type throws a
    // ClassCastException here.
    return providePurchaseRecordAdapter((List) datasProvider.get(), (PurchaseRecordContract.View) viewProvider.get());
  }

  public static PurchaseRecordModule_ProvidePurchaseRecordAdapterFactory create(
      Provider datasProvider, Provider viewProvider) {
    return new PurchaseRecordModule_ProvidePurchaseRecordAdapterFactory(datasProvider, viewProvider);
  }

  public static PurchaseRecordAdapter providePurchaseRecordAdapter(List<PurchaseRecord> datas,
      PurchaseRecordContract.View view) {
    return Preconditions.checkNotNull(PurchaseRecordModule.providePurchaseRecordAdapter(datas, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
