/*
 * Supplies RelativeLayout.LayoutParams for the purchase record screen by passing the cast
 * PurchaseRecordContract.View from its provider to PurchaseRecordModule.provideLayoutParams. That
 * method returns new wrap-content params with all four margins zero, so each get call yields a
 * separate object. The static provide method null-checks the result and throws with a fixed
 * message on null.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.PurchaseRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PurchaseRecordModule_ProvideLayoutParamsFactory implements Factory<RelativeLayout.LayoutParams> {
  private final Provider viewProvider;

  public PurchaseRecordModule_ProvideLayoutParamsFactory(Provider viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    return provideLayoutParams((PurchaseRecordContract.View) viewProvider.get());
  }

  public static PurchaseRecordModule_ProvideLayoutParamsFactory create(Provider viewProvider) {
    return new PurchaseRecordModule_ProvideLayoutParamsFactory(viewProvider);
  }

  public static RelativeLayout.LayoutParams provideLayoutParams(PurchaseRecordContract.View view) {
    return Preconditions.checkNotNull(PurchaseRecordModule.provideLayoutParams(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
