package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.Product;
import com.velritra.jianao.ccmp.contract.ProductsContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.ProductsAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import r6.b_2;

import s6.a_2;

/**
 * Builds a ProductsPresenter from five suppliers. Each get() call creates a new presenter and
 * calls get() on every supplier exactly once.
 */
public final class ProductsPresenter_Factory implements b_2<ProductsPresenter> {
  private final a_2<PubContract.Model> modelProvider;

  private final a_2<ProductsContract.View> rootViewProvider;

  private final a_2<List<Product>> datasProvider;

  private final a_2<ProductsAdapter> mAdapterProvider;

  private final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public ProductsPresenter_Factory(
      a_2<PubContract.Model> modelProvider,
      a_2<ProductsContract.View> rootViewProvider,
      a_2<List<Product>> datasProvider,
      a_2<ProductsAdapter> mAdapterProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.datasProvider = datasProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public ProductsPresenter get() {
    // Only the model and view go through the constructor. datas, mAdapter and rxErrorHandler are
    // assigned after it returns, so the constructor cannot use them.
    ProductsPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    ProductsPresenter_MembersInjector.injectDatas(instance, datasProvider.get());
    ProductsPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    ProductsPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static ProductsPresenter_Factory create(
      a_2<PubContract.Model> modelProvider,
      a_2<ProductsContract.View> rootViewProvider,
      a_2<List<Product>> datasProvider,
      a_2<ProductsAdapter> mAdapterProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider) {
    return new ProductsPresenter_Factory(
        modelProvider, rootViewProvider, datasProvider, mAdapterProvider, rxErrorHandlerProvider);
  }


  /**
   * Creates the presenter without setting any fields. A caller using this directly must set datas,
   * mAdapter and rxErrorHandler before the presenter is used.
   */
  public static ProductsPresenter newInstance(PubContract.Model model, ProductsContract.View rootView) {
    return new ProductsPresenter(model,rootView);
  }
}
