/*
 * Wires the user measure screen. A builder takes the screen's view and AppComponent, and then
 * builds providers for the model, the measurement list, the adapter, the presenter and the view
 * helpers. Every one of these except the view and the two AppComponent lookups is cached with
 * DoubleCheck. Unlike the other screen components, inject() also passes the measurement list
 * itself into the activity. This means the activity, the adapter and the presenter all hold one
 * list object, and changes made through any of them are seen by the others.
 */
package com.velritra.jianao.ccmp.component;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.UserMeasureContract;
import com.velritra.jianao.ccmp.module.UserMeasureModule_ProvideDividerItemDecorationFactory;
import com.velritra.jianao.ccmp.module.UserMeasureModule_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.UserMeasureModule_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.module.UserMeasureModule_ProvideUserMeasureAdapterFactory;
import com.velritra.jianao.ccmp.module.UserMeasureModule_ProvideUserMeasureListFactory;
import com.velritra.jianao.ccmp.presenter.UserMeasurePresenter;
import com.velritra.jianao.ccmp.presenter.UserMeasurePresenter_Factory;
import com.velritra.jianao.ui.activity.UserMeasureActivity;
import com.velritra.jianao.ui.activity.UserMeasureActivity_MembersInjector;
import com.velritra.jianao.ui.adapter.UserMeasureAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUserMeasureComponent implements UserMeasureComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Lazily builds and then keeps one PubModel for this component.
   */
  private Provider pubModelProvider;

  private Provider<UserMeasureContract.View> viewProvider;

  // Raw type: the list provider is handed to factories whose element type is declared elsewhere.
  private Provider provideUserMeasureListProvider;

  private Provider<UserMeasureAdapter> provideUserMeasureAdapterProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<UserMeasurePresenter> userMeasurePresenterProvider;

  private Provider<BaseLinearLayoutManager> provideLayoutManagerProvider;

  private Provider<DividerItemDecoration> provideDividerItemDecorationProvider;

  private Provider<RelativeLayout.LayoutParams> provideLayoutParamsProvider;

  /**
   * Building all providers here means a component is fully wired as soon as the builder's build()
   * returns.
   */
  private DaggerUserMeasureComponent(AppComponent appComponentParam,
      UserMeasureContract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static UserMeasureComponent.Builder builder() {
    return new DaggerUserMeasureComponent.Builder();
  }

  /**
   * Fields are assigned in dependency order: the list before the adapter, and the list and adapter
   * before the presenter. A factory given a field that is still unassigned would keep a null
   * provider.
   */
  private void initialize(AppComponent appComponentParam, UserMeasureContract.View viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(viewParam);
    // The first get() creates the list and every later get() returns it, which is what lets the
    // three consumers share it.
    this.provideUserMeasureListProvider = DoubleCheck.provider(UserMeasureModule_ProvideUserMeasureListFactory.create());

    this.provideUserMeasureAdapterProvider = DoubleCheck.provider(UserMeasureModule_ProvideUserMeasureAdapterFactory.create(provideUserMeasureListProvider, viewProvider));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    // The presenter gets the cached list and adapter, so it works on the same objects the activity
    // is injected with.
    this.userMeasurePresenterProvider = DoubleCheck.provider(UserMeasurePresenter_Factory.create(pubModelProvider, viewProvider, provideUserMeasureListProvider, provideUserMeasureAdapterProvider, rxErrorHandlerProvider));
    this.provideLayoutManagerProvider = DoubleCheck.provider(UserMeasureModule_ProvideLayoutManagerFactory.create(viewProvider));
    this.provideDividerItemDecorationProvider = DoubleCheck.provider(UserMeasureModule_ProvideDividerItemDecorationFactory.create(viewProvider));
    // The layout params are created last, but none of these three depends on the others, so their
    // order here is free.
    this.provideLayoutParamsProvider = DoubleCheck.provider(UserMeasureModule_ProvideLayoutParamsFactory.create(viewProvider));

  }

  private UserMeasureActivity injectUserMeasureActivity(UserMeasureActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userMeasurePresenterProvider.get());
    // The cast is needed because the list provider field is untyped; the object is the same cached
    // list given to the adapter and the presenter.
    UserMeasureActivity_MembersInjector.injectDatas(instance, (List) provideUserMeasureListProvider.get());
    UserMeasureActivity_MembersInjector.injectMAdapter(instance, provideUserMeasureAdapterProvider.get());
    UserMeasureActivity_MembersInjector.injectLinearLayoutManager(instance, provideLayoutManagerProvider.get());
    // The divider is injected before the params here; each injector call only sets a field, so
    // this order has no effect on the result.
    UserMeasureActivity_MembersInjector.injectDividerItemDecoration(instance, provideDividerItemDecorationProvider.get());
    UserMeasureActivity_MembersInjector.injectParams(instance, provideLayoutParamsProvider.get());
    return instance;
  }

  @Override
  public void inject(UserMeasureActivity activity) {
    injectUserMeasureActivity(activity);
  }

  private static final class Builder implements UserMeasureComponent.Builder {
    private UserMeasureContract.View view;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(UserMeasureContract.View view) {
      // A null view throws NullPointerException at once; calling this twice keeps only the last
      // view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public UserMeasureComponent build() {
      // Throws IllegalStateException if view() or appComponent() was skipped, before any provider
      // is created.
      Preconditions.checkBuilderRequirement(view, UserMeasureContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUserMeasureComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null repository manager from AppComponent into a NullPointerException carrying
      // this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Not cached here: each get() reads AppComponent again and applies the same null check.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
