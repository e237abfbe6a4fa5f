/*
 * Supplies a DividerItemDecoration for the products screen by reading a ProductsContract.View from
 * its provider and passing it to ProductsModule.provideDividerItemDecoration. The module builds a
 * new decoration each time, so every get call yields a new one. The static create method builds
 * the factory. The static provide method throws a NullPointerException with a fixed message if the
 * module returns null.
 */
package com.velritra.jianao.ccmp.module;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.ccmp.contract.ProductsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProductsModule_ProvideDividerItemDecorationFactory implements Factory<DividerItemDecoration> {
  private final Provider viewProvider;

  public ProductsModule_ProvideDividerItemDecorationFactory(Provider viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DividerItemDecoration get() {
    return provideDividerItemDecoration((ProductsContract.View) viewProvider.get());
  }

  public static ProductsModule_ProvideDividerItemDecorationFactory create(Provider viewProvider) {
    return new ProductsModule_ProvideDividerItemDecorationFactory(viewProvider);
  }

  public static DividerItemDecoration provideDividerItemDecoration(ProductsContract.View view) {
    return Preconditions.checkNotNull(ProductsModule.provideDividerItemDecoration(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
