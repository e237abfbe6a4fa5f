/*
 * Wires one WatchTemptureFragment to its presenter, adapter, data list, layout manager and layout
 * params from a view and an AppComponent. Callers chain builder(), view(...), appComponent(...)
 * and build(), then call inject with the fragment. initialize sets up all nine providers in
 * dependency order, and injectWatchTemptureFragment reads five of them into the fragment.
 * DoubleCheck wrapping means a component instance creates each of its model, list, adapter,
 * presenter, layout manager and params at most once and reuses it for later injections.
 */
package com.velritra.jianao.ccmp.component.watch;

import android.widget.RelativeLayout;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.watch.FWatchTemptureContract;
import com.velritra.jianao.ccmp.module.watch.FWatchTemptureModule_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.watch.FWatchTemptureModule_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.module.watch.FWatchTemptureModule_ProvideWatchTemptureAdapterFactory;
import com.velritra.jianao.ccmp.module.watch.FWatchTemptureModule_ProvideWatchTemptureListFactory;
import com.velritra.jianao.ccmp.presenter.watch.FWatchTempturePresenter;
import com.velritra.jianao.ccmp.presenter.watch.FWatchTempturePresenter_Factory;
import com.velritra.jianao.ui.adapter.WatchTemptureAdapter;
import com.velritra.jianao.ui.fragment.watch.WatchTemptureFragment;
import com.velritra.jianao.ui.fragment.watch.WatchTemptureFragment_MembersInjector;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseFragment_MembersInjector;

@SuppressWarnings("unused")
public final class DaggerFWatchTemptureComponent implements FWatchTemptureComponent {
  /**
   * Providers are raw types, so values come back as Object and are cast to the injector's expected
   * type; a mismatch would surface as ClassCastException during inject.
   */
  private Provider pubModelProvider;
  
  private Provider repositoryManagerProvider;
  
  private Provider viewProvider;
  
  private Provider provideWatchTemptureListProvider;
  
  private Provider provideWatchTemptureAdapterProvider;
  
  private Provider rxErrorHandlerProvider;
  
  private Provider fWatchTempturePresenterProvider;
  
  private Provider provideLayoutManagerProvider;
  
  private Provider provideLayoutParamsProvider;
  
  /**
   * Reached only from Builder.build(), after both required inputs passed their checks.
   */
  private DaggerFWatchTemptureComponent(Builder builder) {
    initialize(builder);
  }
  
  public static FWatchTemptureComponent.Builder builder() {
    return new Builder();
  }
  
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The repository-manager provider is assigned inside the argument expression and given to the
    // PubModel factory; the model itself is cached per component.
    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(builder.appComponent)));
    // Wraps the already-checked view instance; all view-dependent providers below share this one
    // object.
    this.viewProvider = InstanceFactory.create(builder.view);
    // Must be assigned before the adapter and presenter providers that receive it; the cached list
    // is the one shared by fragment, adapter and presenter.
    this.provideWatchTemptureListProvider = DoubleCheck.provider(FWatchTemptureModule_ProvideWatchTemptureListFactory.create());
    this.provideWatchTemptureAdapterProvider = DoubleCheck.provider(FWatchTemptureModule_ProvideWatchTemptureAdapterFactory.create(this.provideWatchTemptureListProvider, viewProvider));
    // Left uncached, so every get() goes back to the AppComponent.
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandlerProvider(builder.appComponent);
    // Depends on five providers, so it can only be built once all of them are assigned above.
    this.fWatchTempturePresenterProvider = DoubleCheck.provider(FWatchTempturePresenter_Factory.create(this.pubModelProvider, viewProvider, this.provideWatchTemptureListProvider, this.provideWatchTemptureAdapterProvider, this.rxErrorHandlerProvider));
    this.provideLayoutManagerProvider = DoubleCheck.provider(FWatchTemptureModule_ProvideLayoutManagerFactory.create(viewProvider));
    this.provideLayoutParamsProvider = DoubleCheck.provider(FWatchTemptureModule_ProvideLayoutParamsFactory.create(viewProvider));
  }
  
  private WatchTemptureFragment injectWatchTemptureFragment(WatchTemptureFragment instance) {
    // Fetching from the cached providers means repeated inject calls on the same component hand
    // out identical presenter, adapter and list objects.
    BaseFragment_MembersInjector.injectMPresenter(instance, (FWatchTempturePresenter)this.fWatchTempturePresenterProvider.get());
    WatchTemptureFragment_MembersInjector.injectMAdapter(instance, (WatchTemptureAdapter)this.provideWatchTemptureAdapterProvider.get());
    WatchTemptureFragment_MembersInjector.injectDatas(instance, (List)this.provideWatchTemptureListProvider.get());
    WatchTemptureFragment_MembersInjector.injectLinearLayoutManager(instance, (BaseLinearLayoutManager)this.provideLayoutManagerProvider.get());
    WatchTemptureFragment_MembersInjector.injectParams(instance, (RelativeLayout.LayoutParams)this.provideLayoutParamsProvider.get());
    return instance;
  }
  
  @Override
  public void inject(WatchTemptureFragment fragment) {
    injectWatchTemptureFragment(fragment);
  }
  
  /**
   * Holds the view and AppComponent until build(); null setter arguments throw
   * NullPointerException, and build() throws IllegalStateException for an input never set, e.g.
   * omitting view(...) fails on FWatchTemptureContract.View.
   */
  private static final class Builder implements FWatchTemptureComponent.Builder {
    private FWatchTemptureContract.View view;
    
    private AppComponent appComponent;
    
    @Override
    public Builder view(FWatchTemptureContract.View view) {
      this.view = (FWatchTemptureContract.View)Preconditions.checkNotNull(view);
      return this;
    }
    
    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = (AppComponent)Preconditions.checkNotNull(appComponent);
      return this;
    }
    
    @Override
    public FWatchTemptureComponent build() {
      Preconditions.checkBuilderRequirement(view, FWatchTemptureContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFWatchTemptureComponent(this);
    }
  }
  
  /**
   * Bridges AppComponent.repositoryManager() into a Provider without caching; a null result throws
   * NullPointerException with the message shown.
   */
  private static class AppComponentRepositoryManagerProvider implements Provider {
    private final AppComponent appComponent;
    
    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public IRepositoryManager get() {
      return (IRepositoryManager)Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  /**
   * Bridges AppComponent.rxErrorHandler() the same way, checked for null on each get().
   */
  private static class AppComponentRxErrorHandlerProvider implements Provider {
    private final AppComponent appComponent;
    
    AppComponentRxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public RxErrorHandler get() {
      return (RxErrorHandler)Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
