/*
 * Supplies the product list from ProductsModule.provideProductsList, which gives a new empty
 * ArrayList on each get call. The factory has no dependencies, so create always returns the one
 * instance held in the nested holder class. A null module result raises a NullPointerException.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.Product;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductsModule_ProvideProductsListFactory implements Factory<List<Product>> {
  @Override
  public List<Product> get() {
    return provideProductsList();
  }

  public static ProductsModule_ProvideProductsListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<Product> provideProductsList() {
    return Preconditions.checkNotNull(ProductsModule.provideProductsList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ProductsModule_ProvideProductsListFactory INSTANCE = new ProductsModule_ProvideProductsListFactory();
  }
}
