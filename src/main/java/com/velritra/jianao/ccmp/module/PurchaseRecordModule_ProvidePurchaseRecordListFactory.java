/*
 * Supplies the purchase record list from PurchaseRecordModule.providePurchaseRecordList, which
 * returns a new empty ArrayList on every get call. The factory needs no providers, so create
 * always returns the single instance kept in the nested holder class, built once on first use. A
 * null module result raises a NullPointerException.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.PurchaseRecord;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseRecordModule_ProvidePurchaseRecordListFactory implements Factory<List<PurchaseRecord>> {
  @Override
  public List<PurchaseRecord> get() {
    return providePurchaseRecordList();
  }

  public static PurchaseRecordModule_ProvidePurchaseRecordListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<PurchaseRecord> providePurchaseRecordList() {
    return Preconditions.checkNotNull(PurchaseRecordModule.providePurchaseRecordList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final PurchaseRecordModule_ProvidePurchaseRecordListFactory INSTANCE = new PurchaseRecordModule_ProvidePurchaseRecordListFactory();
  }
}
