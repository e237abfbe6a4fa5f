/*
 * Fills the injectable fields of a ProductsPresenter that already exists. injectMembers() pulls
 * one value from each of the three providers and passes it to the matching static setter.
 * ProductsPresenter_Factory calls the same setters directly after construction, so both paths
 * write the fields the same way.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.Product;
import com.velritra.jianao.ui.adapter.ProductsAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductsPresenter_MembersInjector implements MembersInjector<ProductsPresenter> {
  private final Provider<List<Product>> datasProvider;

  private final Provider<ProductsAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public ProductsPresenter_MembersInjector(
      Provider<List<Product>> datasProvider,
      Provider<ProductsAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.datasProvider = datasProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector<ProductsPresenter> create(
      Provider<List<Product>> datasProvider,
      Provider<ProductsAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new ProductsPresenter_MembersInjector(
        datasProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ProductsPresenter instance) {
    injectDatas(instance, datasProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  /**
   * This is a plain field assignment: a null argument is stored as it is, with no check.
   */
  public static void injectDatas(ProductsPresenter instance, List<Product> datas) {
    instance.datas = datas;
  }

  public static void injectMAdapter(ProductsPresenter instance, ProductsAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectRxErrorHandler(
      ProductsPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
