package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.Product;
import com.velritra.jianao.ui.adapter.ProductsAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import q6.b_2;

import s6.a_2;

/**
 * Sets the three field dependencies on a ProductsPresenter that is already constructed.
 * ProductsPresenter_Factory reuses the static setters below.
 */
public final class ProductsPresenter_MembersInjector implements b_2<ProductsPresenter> {
  private final a_2<List<Product>> datasProvider;

  private final a_2<ProductsAdapter> mAdapterProvider;

  private final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public ProductsPresenter_MembersInjector(
      a_2<List<Product>> datasProvider,
      a_2<ProductsAdapter> mAdapterProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider) {
    this.datasProvider = datasProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static b_2<ProductsPresenter> create(
      a_2<List<Product>> datasProvider,
      a_2<ProductsAdapter> mAdapterProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider) {
    return new ProductsPresenter_MembersInjector(
        datasProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  /**
   * Each call fetches fresh values from the suppliers. Injecting twice replaces all three fields.
   */
  @Override
  public void injectMembers(ProductsPresenter instance) {
    injectDatas(instance, datasProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  /**
   * The field keeps the reference it is given, so the presenter and the supplier of the list share
   * one list.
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
