/*
 * Supplies a BaseLinearLayoutManager for the products screen. get reads the ProductsContract.View
 * from its provider, casts it and calls ProductsModule.provideLayoutManager, which builds the
 * manager on the view's activity. Nothing is cached here, so each get yields a new manager. A null
 * from the module becomes a NullPointerException.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.ProductsContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProductsModule_ProvideLayoutManagerFactory implements Factory<BaseLinearLayoutManager> {
  private final Provider viewProvider;

  public ProductsModule_ProvideLayoutManagerFactory(Provider viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseLinearLayoutManager get() {
    return provideLayoutManager((ProductsContract.View) viewProvider.get());
  }

  public static ProductsModule_ProvideLayoutManagerFactory create(Provider viewProvider) {
    return new ProductsModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static BaseLinearLayoutManager provideLayoutManager(ProductsContract.View view) {
    return Preconditions.checkNotNull(ProductsModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
