/*
 * Wires one WatchStepsFragment to its presenter, adapter, data list, layout manager and layout
 * params, using Dagger providers built from a view and an AppComponent. A caller goes through
 * builder(), supplies both inputs, calls build(), then passes the fragment to inject. initialize
 * creates every provider once, in dependency order, and injectWatchStepsFragment pulls values from
 * them. Six providers are DoubleCheck-wrapped, so one component instance hands out a single model,
 * list, adapter, presenter, layout manager and params object however often it injects.
 */
package com.velritra.jianao.ccmp.component.watch;

import android.widget.RelativeLayout;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.watch.FWatchStepsContract;
import com.velritra.jianao.ccmp.module.watch.FWatchStepsModule_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.watch.FWatchStepsModule_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.module.watch.FWatchStepsModule_ProvideWatchStepsAdapterFactory;
import com.velritra.jianao.ccmp.module.watch.FWatchStepsModule_ProvideWatchStepsListFactory;
import com.velritra.jianao.ccmp.presenter.watch.FWatchStepsPresenter;
import com.velritra.jianao.ccmp.presenter.watch.FWatchStepsPresenter_Factory;
import com.velritra.jianao.ui.adapter.WatchStepsAdapter;
import com.velritra.jianao.ui.fragment.watch.WatchStepsFragment;
import com.velritra.jianao.ui.fragment.watch.WatchStepsFragment_MembersInjector;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseFragment_MembersInjector;

@SuppressWarnings("unused")
public final class DaggerFWatchStepsComponent implements FWatchStepsComponent {
  /**
   * Raw Provider fields hold untyped values, so every get() result must be cast where it is used.
   */
  private Provider pubModelProvider;
  
  private Provider repositoryManagerProvider;
  
  private Provider viewProvider;
  
  private Provider provideWatchStepsListProvider;
  
  private Provider provideWatchStepsAdapterProvider;
  
  private Provider rxErrorHandlerProvider;
  
  private Provider fWatchStepsPresenterProvider;
  
  private Provider provideLayoutManagerProvider;
  
  private Provider provideLayoutParamsProvider;
  
  private DaggerFWatchStepsComponent(Builder builder) {
    initialize(builder);
  }
  
  public static FWatchStepsComponent.Builder builder() {
    return new Builder();
  }
  
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The repository-manager provider is stored in its field and passed straight to the PubModel
    // factory in one expression; DoubleCheck then keeps the PubModel to one instance per
    // component.
    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(builder.appComponent)));
    // The builder's view is wrapped as is, so every provider that takes viewProvider receives that
    // same object.
    this.viewProvider = InstanceFactory.create(builder.view);
    // The list provider has to exist before the adapter and presenter providers that take it;
    // because it is cached, the fragment, adapter and presenter share one list instance.
    this.provideWatchStepsListProvider = DoubleCheck.provider(FWatchStepsModule_ProvideWatchStepsListFactory.create());
    this.provideWatchStepsAdapterProvider = DoubleCheck.provider(FWatchStepsModule_ProvideWatchStepsAdapterFactory.create(this.provideWatchStepsListProvider, viewProvider));
    // Not cached: each get() asks the AppComponent for its RxErrorHandler again.
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandlerProvider(builder.appComponent);
    // Assigned after its inputs because it needs the model, view, list, adapter and error-handler
    // providers already in place.
    this.fWatchStepsPresenterProvider = DoubleCheck.provider(FWatchStepsPresenter_Factory.create(this.pubModelProvider, viewProvider, this.provideWatchStepsListProvider, this.provideWatchStepsAdapterProvider, this.rxErrorHandlerProvider));
    this.provideLayoutManagerProvider = DoubleCheck.provider(FWatchStepsModule_ProvideLayoutManagerFactory.create(viewProvider));
    this.provideLayoutParamsProvider = DoubleCheck.provider(FWatchStepsModule_ProvideLayoutParamsFactory.create(viewProvider));
  }
  
  private WatchStepsFragment injectWatchStepsFragment(WatchStepsFragment instance) {
    // Each get() here returns the component's cached instance, so a second inject call on this
    // component gives the new fragment the same presenter, adapter and list.
    BaseFragment_MembersInjector.injectMPresenter(instance, (FWatchStepsPresenter)this.fWatchStepsPresenterProvider.get());
    WatchStepsFragment_MembersInjector.injectMAdapter(instance, (WatchStepsAdapter)this.provideWatchStepsAdapterProvider.get());
    WatchStepsFragment_MembersInjector.injectDatas(instance, (List)this.provideWatchStepsListProvider.get());
    WatchStepsFragment_MembersInjector.injectLinearLayoutManager(instance, (BaseLinearLayoutManager)this.provideLayoutManagerProvider.get());
    WatchStepsFragment_MembersInjector.injectParams(instance, (RelativeLayout.LayoutParams)this.provideLayoutParamsProvider.get());
    return instance;
  }
  
  @Override
  public void inject(WatchStepsFragment fragment) {
    injectWatchStepsFragment(fragment);
  }
  
  /**
   * Collects the two required inputs; the setters throw NullPointerException on null at once, and
   * build() throws IllegalStateException naming any input never set, e.g.
   * builder().view(v).build() fails on AppComponent.
   */
  private static final class Builder implements FWatchStepsComponent.Builder {
    private FWatchStepsContract.View view;
    
    private AppComponent appComponent;
    
    @Override
    public Builder view(FWatchStepsContract.View view) {
      this.view = (FWatchStepsContract.View)Preconditions.checkNotNull(view);
      return this;
    }
    
    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = (AppComponent)Preconditions.checkNotNull(appComponent);
      return this;
    }
    
    @Override
    public FWatchStepsComponent build() {
      Preconditions.checkBuilderRequirement(view, FWatchStepsContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFWatchStepsComponent(this);
    }
  }
  
  /**
   * Adapts the AppComponent's repositoryManager() to a Provider; nothing is cached here, so each
   * get() calls the AppComponent again and throws NullPointerException if it returns null.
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
   * Same adapter pattern for rxErrorHandler(), with the same null check on every get().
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
