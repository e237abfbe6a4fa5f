/*
 * Supplies a BaseLinearLayoutManager for the purchase record screen. It casts the value from its
 * view provider to PurchaseRecordContract.View and calls
 * PurchaseRecordModule.provideLayoutManager, which builds the manager on the view's activity.
 * Nothing is cached, so each get creates a new manager. create wraps a provider in a new factory,
 * and a null module result raises a NullPointerException.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.PurchaseRecordContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PurchaseRecordModule_ProvideLayoutManagerFactory implements Factory<BaseLinearLayoutManager> {
  private final Provider viewProvider;

  public PurchaseRecordModule_ProvideLayoutManagerFactory(Provider viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseLinearLayoutManager get() {
    return provideLayoutManager((PurchaseRecordContract.View) viewProvider.get());
  }

  public static PurchaseRecordModule_ProvideLayoutManagerFactory create(Provider viewProvider) {
    return new PurchaseRecordModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static BaseLinearLayoutManager provideLayoutManager(PurchaseRecordContract.View view) {
    return Preconditions.checkNotNull(PurchaseRecordModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
