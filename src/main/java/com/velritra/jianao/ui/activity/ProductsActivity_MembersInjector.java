/*
 * Fills a ProductsActivity's injected fields from six providers: presenter, product list, adapter,
 * linear layout manager, divider decoration and layout params. The constructor and create only
 * store the providers and fetch nothing. injectMembers calls get on each provider once and passes
 * each result to the matching setter. The presenter goes through BaseActivity_MembersInjector, so
 * the base class's field is set before the activity's own five.
 */
package com.velritra.jianao.ui.activity;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velritra.jianao.api.entity.pojo.Product;
import com.velritra.jianao.ccmp.presenter.ProductsPresenter;
import com.velritra.jianao.ui.adapter.ProductsAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers, not values, so every injectMembers call asks them again; whether two activities
 * receive the same object depends on how each provider is bound.
 */
public final class ProductsActivity_MembersInjector implements MembersInjector<ProductsActivity> {
  private final Provider<ProductsPresenter> mPresenterProvider;

  /**
   * Supplies the list written into the activity's clouds field.
   */
  private final Provider<List<Product>> cloudsProvider;

  private final Provider<ProductsAdapter> mAdapterProvider;

  private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<DividerItemDecoration> dividerItemDecorationProvider;

  private final Provider<RelativeLayout.LayoutParams> paramsProvider;

  /**
   * Only stores references; a null provider is not checked here and fails only when injectMembers
   * calls get on it.
   */
  public ProductsActivity_MembersInjector(
      Provider<ProductsPresenter> mPresenterProvider,
      Provider<List<Product>> cloudsProvider,
      Provider<ProductsAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<DividerItemDecoration> dividerItemDecorationProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider) {

    this.mPresenterProvider = mPresenterProvider;
    this.cloudsProvider = cloudsProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.dividerItemDecorationProvider = dividerItemDecorationProvider;
    this.paramsProvider = paramsProvider;
  }

  /**
   * Static factory taking the same providers in the same order as the constructor.
   */
  public static MembersInjector<ProductsActivity> create(
          Provider<ProductsPresenter> mPresenterProvider,
          Provider<List<Product>> cloudsProvider,
          Provider<ProductsAdapter> mAdapterProvider,
          Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
          Provider<DividerItemDecoration> dividerItemDecorationProvider,
          Provider<RelativeLayout.LayoutParams> paramsProvider) {
    return new ProductsActivity_MembersInjector(
            mPresenterProvider,
            cloudsProvider,
            mAdapterProvider,
            linearLayoutManagerProvider,
            dividerItemDecorationProvider,
            paramsProvider);
  }

  /**
   * Fields are set one after another, presenter first; if a provider throws, the fields after it
   * stay unset.
   */
  @Override
  public void injectMembers(ProductsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectClouds(instance, cloudsProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectDividerItemDecoration(instance, dividerItemDecorationProvider.get());
    injectParams(instance, paramsProvider.get());
  }

  /**
   * Assigns the field directly, so ProductsActivity must keep clouds visible to this package; the
   * same holds for each setter below.
   */
  public static void injectClouds(ProductsActivity instance, List<Product> clouds) {
    instance.clouds = clouds;
  }

  public static void injectMAdapter(ProductsActivity instance, ProductsAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectLinearLayoutManager(ProductsActivity instance, BaseLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectDividerItemDecoration(ProductsActivity instance, DividerItemDecoration dividerItemDecoration) {
    instance.dividerItemDecoration = dividerItemDecoration;
  }

  /**
   * Sets the layout params the activity keeps in its params field.
   */
  public static void injectParams(ProductsActivity instance, RelativeLayout.LayoutParams params) {
    instance.params = params;
  }
}
