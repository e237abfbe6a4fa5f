/*
 * Builds ProductsPresenter objects for the injection graph. get() first constructs the presenter
 * from the model and view providers, then writes the list, adapter and error-handler fields
 * through the static setters of ProductsPresenter_MembersInjector. create() only bundles the five
 * providers into a factory, and newInstance() is the bare constructor call that get() uses.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.Product;
import com.velritra.jianao.ccmp.contract.ProductsContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.ProductsAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductsPresenter_Factory implements Factory<ProductsPresenter> {
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<ProductsContract.View> rootViewProvider;

  private final Provider<List<Product>> datasProvider;

  private final Provider<ProductsAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public ProductsPresenter_Factory(
      Provider<PubContract.Model> modelProvider,
      Provider<ProductsContract.View> rootViewProvider,
      Provider<List<Product>> datasProvider,
      Provider<ProductsAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.datasProvider = datasProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public ProductsPresenter get() {
    // Constructor arguments are resolved first, so the three fields set below are still null while
    // the ProductsPresenter constructor runs and cannot be used there.
    ProductsPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    // Each get() asks every provider exactly once, so whether the list and adapter are shared
    // between presenters depends on how those providers are bound, not on this class.
    ProductsPresenter_MembersInjector.injectDatas(instance, datasProvider.get());
    ProductsPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    ProductsPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static ProductsPresenter_Factory create(
      Provider<PubContract.Model> modelProvider,
      Provider<ProductsContract.View> rootViewProvider,
      Provider<List<Product>> datasProvider,
      Provider<ProductsAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new ProductsPresenter_Factory(
        modelProvider, rootViewProvider, datasProvider, mAdapterProvider, rxErrorHandlerProvider);
  }


  /**
   * A presenter returned from here alone has null datas, mAdapter and rxErrorHandler until the
   * injector setters are applied.
   */
  public static ProductsPresenter newInstance(PubContract.Model model, ProductsContract.View rootView) {
    return new ProductsPresenter(model,rootView);
  }
}
