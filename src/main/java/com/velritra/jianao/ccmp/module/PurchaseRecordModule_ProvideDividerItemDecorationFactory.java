/*
 * Supplies a DividerItemDecoration for the purchase record screen. get reads a
 * PurchaseRecordContract.View from its provider and hands it to
 * PurchaseRecordModule.provideDividerItemDecoration, which makes a vertical divider from a
 * drawable resource. Each get call produces a new decoration. The static provide method throws a
 * NullPointerException with a fixed message if the module returns null.
 */
package com.velritra.jianao.ccmp.module;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.ccmp.contract.PurchaseRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PurchaseRecordModule_ProvideDividerItemDecorationFactory implements Factory<DividerItemDecoration> {
  private final Provider viewProvider;

  public PurchaseRecordModule_ProvideDividerItemDecorationFactory(Provider viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DividerItemDecoration get() {
    return provideDividerItemDecoration((PurchaseRecordContract.View) viewProvider.get());
  }

  public static PurchaseRecordModule_ProvideDividerItemDecorationFactory create(
      Provider viewProvider) {
    return new PurchaseRecordModule_ProvideDividerItemDecorationFactory(viewProvider);
  }

  public static DividerItemDecoration provideDividerItemDecoration(PurchaseRecordContract.View view) {
    return Preconditions.checkNotNull(PurchaseRecordModule.provideDividerItemDecoration(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
