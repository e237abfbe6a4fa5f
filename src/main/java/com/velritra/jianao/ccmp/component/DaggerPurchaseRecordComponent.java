/*
 * Assembles the purchase record screen's dependencies with Dagger and writes them into
 * PurchaseRecordActivity. After the Builder has supplied a non-null AppComponent and view,
 * initialize() chains the providers: the repository manager feeds the model, a record list feeds
 * the adapter, and the model, view, list, adapter and error handler feed the presenter. No object
 * exists until inject() calls get(). After that, memoizing providers keep a single presenter,
 * list, adapter, layout manager, divider and layout params for the life of this component.
 */
package com.velritra.jianao.ccmp.component;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.PurchaseRecordContract;
import com.velritra.jianao.ccmp.module.PurchaseRecordModule_ProvideDividerItemDecorationFactory;
import com.velritra.jianao.ccmp.module.PurchaseRecordModule_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.PurchaseRecordModule_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.module.PurchaseRecordModule_ProvidePurchaseRecordAdapterFactory;
import com.velritra.jianao.ccmp.module.PurchaseRecordModule_ProvidePurchaseRecordListFactory;
import com.velritra.jianao.ccmp.presenter.PurchaseRecordPresenter;
import com.velritra.jianao.ccmp.presenter.PurchaseRecordPresenter_Factory;
import com.velritra.jianao.ui.activity.PurchaseRecordActivity;
import com.velritra.jianao.ui.activity.PurchaseRecordActivity_MembersInjector;
import com.velritra.jianao.ui.adapter.PurchaseRecordAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.integration.IRepositoryManager;

public final class DaggerPurchaseRecordComponent implements PurchaseRecordComponent {
  /**
   * Raw provider. On its first get() it builds the PubModel from the repository-manager provider,
   * and after that it returns the same model.
   */
  private Provider pubModelProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<PurchaseRecordContract.View> viewProvider;

  /**
   * Raw provider of the record list. Because it is memoized, the adapter, the presenter and the
   * activity are all served one list object.
   */
  private Provider providePurchaseRecordListProvider;

  private Provider<PurchaseRecordAdapter> providePurchaseRecordAdapterProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<PurchaseRecordPresenter> purchaseRecordPresenterProvider;

  private Provider<BaseLinearLayoutManager> provideLayoutManagerProvider;

  private Provider<DividerItemDecoration> provideDividerItemDecorationProvider;

  private Provider<RelativeLayout.LayoutParams> provideLayoutParamsProvider;

  private DaggerPurchaseRecordComponent(AppComponent appComponent, PurchaseRecordContract.View view) {

    initialize(appComponent, view);
  }

  public static PurchaseRecordComponent.Builder builder() {
    return new Builder();
  }

  
  /**
   * Fields are assigned in dependency order because each factory keeps the provider references it
   * is given when it is created. Moving the adapter line above the list line, for example, would
   * hand the adapter factory a null provider.
   */
  private void initialize(AppComponent appComponent, PurchaseRecordContract.View view) {
      this.repositoryManagerProvider =
          new RepositoryManagerProvider(appComponent);
    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));

    // Returns the view supplied to the builder every time, so it needs no DoubleCheck.
    this.viewProvider = InstanceFactory.create(view);
    this.providePurchaseRecordListProvider =
        DoubleCheck.provider(PurchaseRecordModule_ProvidePurchaseRecordListFactory.create());
    this.providePurchaseRecordAdapterProvider =
        DoubleCheck.provider(
            PurchaseRecordModule_ProvidePurchaseRecordAdapterFactory.create(
                providePurchaseRecordListProvider, viewProvider));
    // Because this provider is not wrapped in DoubleCheck, the error handler is looked up from the
    // AppComponent on every get().
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.purchaseRecordPresenterProvider =
        DoubleCheck.provider(
            PurchaseRecordPresenter_Factory.create(
                pubModelProvider,
                viewProvider,
                providePurchaseRecordListProvider,
                providePurchaseRecordAdapterProvider,
                rxErrorHandlerProvider));

    // None of these three view-based helpers is passed to the presenter factory. They are only
    // requested while the activity is injected.
    this.provideLayoutManagerProvider =
          DoubleCheck.provider(
              PurchaseRecordModule_ProvideLayoutManagerFactory.create(viewProvider));
    this.provideDividerItemDecorationProvider =
          DoubleCheck.provider(
              PurchaseRecordModule_ProvideDividerItemDecorationFactory.create(viewProvider));
    this.provideLayoutParamsProvider =
          DoubleCheck.provider(
              PurchaseRecordModule_ProvideLayoutParamsFactory.create(viewProvider));
    }

  /**
   * Each get() here returns the cached instance for this component. The clouds field and mAdapter
   * therefore receive the same list and adapter objects that the presenter's providers supply. The
   * raw list result needs a cast to List.
   */
  private PurchaseRecordActivity injectPurchaseRecordActivity(PurchaseRecordActivity instance) {
       BaseActivity_MembersInjector.injectMPresenter(instance, purchaseRecordPresenterProvider.get());
    PurchaseRecordActivity_MembersInjector.injectClouds(instance, (List) providePurchaseRecordListProvider.get());
    PurchaseRecordActivity_MembersInjector.injectMAdapter(instance, providePurchaseRecordAdapterProvider.get());
    PurchaseRecordActivity_MembersInjector.injectLinearLayoutManager(instance, provideLayoutManagerProvider.get());
    PurchaseRecordActivity_MembersInjector.injectDividerItemDecoration(instance, provideDividerItemDecorationProvider.get());
    PurchaseRecordActivity_MembersInjector.injectParams(instance, provideLayoutParamsProvider.get());
    return instance;
  }

  @Override
  public void inject(PurchaseRecordActivity activity) {
    injectPurchaseRecordActivity(activity);
  }

  
  /**
   * Both setters reject null with a NullPointerException when they are called. build() throws an
   * IllegalStateException naming the missing type when the view or the AppComponent was never set.
   */
  private static final class Builder implements PurchaseRecordComponent.Builder {
    private AppComponent appComponent;

    private PurchaseRecordContract.View view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(PurchaseRecordContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PurchaseRecordComponent build() {
      Preconditions.checkBuilderRequirement(view, PurchaseRecordContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPurchaseRecordComponent(appComponent, view);
    }
  }

  /**
   * Each get() calls repositoryManager() on the AppComponent again and throws a
   * NullPointerException with the message below if the result is null.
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

  /**
   * Works the same way for rxErrorHandler(): the handler is fetched anew on each get(), and a null
   * result is rejected with a NullPointerException.
   */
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
