/*
 * Supplies a ProductsAdapter by reading a product list and a ProductsContract.View from two
 * providers and passing both to ProductsModule.provideProductsAdapter. On every get call the list
 * provider is read first, then the view provider. The static create method builds the factory from
 * the two providers. The static provide method throws a NullPointerException with a fixed message
 * if the module returns null.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.Product;
import com.velritra.jianao.ccmp.contract.ProductsContract;
import com.velritra.jianao.ui.adapter.ProductsAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProductsModule_ProvideProductsAdapterFactory implements Factory<ProductsAdapter> {
  private final Provider datasProvider;

  private final Provider viewProvider;

  public ProductsModule_ProvideProductsAdapterFactory(Provider datasProvider,
      Provider viewProvider) {
    this.datasProvider = datasProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ProductsAdapter get() {
    return provideProductsAdapter((List) datasProvider.get(), (ProductsContract.View) viewProvider.get());
  }

  public static ProductsModule_ProvideProductsAdapterFactory create(
      Provider datasProvider, Provider viewProvider) {
    return new ProductsModule_ProvideProductsAdapterFactory(datasProvider, viewProvider);
  }

  public static ProductsAdapter provideProductsAdapter(List<Product> datas,
      ProductsContract.View view) {
    return Preconditions.checkNotNull(ProductsModule.provideProductsAdapter(datas, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
