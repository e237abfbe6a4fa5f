/*
 * Builds and injects the products screen's dependencies with Dagger. The Builder gathers the
 * AppComponent and the screen's view, build() verifies both, and initialize() links the providers
 * once without creating any objects. When inject() runs, get() calls pull a chain from the
 * repository manager through the model, the product list and the adapter to the presenter, and
 * then create the layout manager, divider and layout params from the view. DoubleCheck-wrapped
 * providers cache one object per component, so the presenter and the activity are fed from the
 * same list and adapter providers.
 */
package com.velritra.jianao.ccmp.component;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.ProductsContract;
import com.velritra.jianao.ccmp.module.ProductsModule_ProvideDividerItemDecorationFactory;
import com.velritra.jianao.ccmp.module.ProductsModule_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.ProductsModule_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.module.ProductsModule_ProvideProductsAdapterFactory;
import com.velritra.jianao.ccmp.module.ProductsModule_ProvideProductsListFactory;
import com.velritra.jianao.ccmp.presenter.ProductsPresenter;
import com.velritra.jianao.ccmp.presenter.ProductsPresenter_Factory;
import com.velritra.jianao.ui.activity.ProductsActivity;
import com.velritra.jianao.ui.activity.ProductsActivity_MembersInjector;
import com.velritra.jianao.ui.adapter.ProductsAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.integration.IRepositoryManager;

public final class DaggerProductsComponent implements ProductsComponent {
  private Provider pubModelProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<ProductsContract.View> viewProvider;

  /**
   * Raw provider of the product list. Its single cached list is what the adapter, presenter and
   * clouds-field providers hand out, so a change made through one of them is visible to the
   * others.
   */
  private Provider provideProductsListProvider;

  private Provider<ProductsAdapter> provideProductsAdapterProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ProductsPresenter> productsPresenterProvider;

  private Provider<BaseLinearLayoutManager> provideLayoutManagerProvider;

  private Provider<DividerItemDecoration> provideDividerItemDecorationProvider;

  private Provider<RelativeLayout.LayoutParams> provideLayoutParamsProvider;

  private DaggerProductsComponent(AppComponent appComponent, ProductsContract.View view) {

    initialize(appComponent, view);
  }

  public static ProductsComponent.Builder builder() {
    return new Builder();
  }

  
  /**
   * The order of assignment matters. Each factory captures the provider fields it depends on when
   * it is created, so a field not yet assigned would be passed in as null. That is why the view
   * and repository providers come first, then the list, the adapter and the presenter.
   */
  private void initialize(AppComponent appComponent, ProductsContract.View view) {
      this.repositoryManagerProvider =
          new RepositoryManagerProvider(appComponent);
    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(view);
    this.provideProductsListProvider =
        DoubleCheck.provider(ProductsModule_ProvideProductsListFactory.create());
    this.provideProductsAdapterProvider =
        DoubleCheck.provider(
            ProductsModule_ProvideProductsAdapterFactory.create(provideProductsListProvider, viewProvider));
    // Not cached: every get() asks the AppComponent again for its RxErrorHandler.
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponent);

    this.productsPresenterProvider =
        DoubleCheck.provider(
            ProductsPresenter_Factory.create(
                    pubModelProvider,
                viewProvider,
                provideProductsListProvider,
                provideProductsAdapterProvider,
            rxErrorHandlerProvider)
    );

    this.provideLayoutManagerProvider =
          DoubleCheck.provider(
              ProductsModule_ProvideLayoutManagerFactory.create(viewProvider));
    this.provideDividerItemDecorationProvider =
          DoubleCheck.provider(
              ProductsModule_ProvideDividerItemDecorationFactory.create(viewProvider));
    this.provideLayoutParamsProvider =
          DoubleCheck.provider(
              ProductsModule_ProvideLayoutParamsFactory.create(viewProvider));
    }

  /**
   * Every provider read here is memoized, so the list and adapter written into the activity are
   * the same objects those providers supply to the presenter. The list provider is raw, so its
   * result is cast to List for the clouds field.
   */
  private ProductsActivity injectProductsActivity(ProductsActivity instance) {
       BaseActivity_MembersInjector.injectMPresenter(instance, productsPresenterProvider.get());
    ProductsActivity_MembersInjector.injectClouds(instance, (List) provideProductsListProvider.get());
    ProductsActivity_MembersInjector.injectMAdapter(instance, provideProductsAdapterProvider.get());
    ProductsActivity_MembersInjector.injectLinearLayoutManager(instance, provideLayoutManagerProvider.get());
    ProductsActivity_MembersInjector.injectDividerItemDecoration(instance, provideDividerItemDecorationProvider.get());
    ProductsActivity_MembersInjector.injectParams(instance, provideLayoutParamsProvider.get());
    return instance;
  }

  @Override
  public void inject(ProductsActivity activity) {
    // Calling this again on the same activity reassigns the same cached objects, because every
    // provider read during injection is memoized per component.
    injectProductsActivity(activity);
  }

  
  /**
   * Both setters reject null at once with a NullPointerException. build() throws an
   * IllegalStateException if either input was never set, and it checks the view first.
   */
  private static final class Builder implements ProductsComponent.Builder {
    private AppComponent appComponent;

    private ProductsContract.View view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(ProductsContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ProductsComponent build() {
      Preconditions.checkBuilderRequirement(view, ProductsContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerProductsComponent(appComponent, view);
    }
  }

  /**
   * Turns the AppComponent's repositoryManager() method into a Provider. Each get() calls through
   * again and fails with a NullPointerException carrying the message below if the method returns
   * null.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
