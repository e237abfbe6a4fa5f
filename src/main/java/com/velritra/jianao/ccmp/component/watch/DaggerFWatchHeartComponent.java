/*
 * Wires the dependencies of the heart watch fragment from an AppComponent and a view passed
 * through the builder. build() checks both inputs, and the constructor then runs initialize() once
 * to chain the providers. inject() copies the presenter, adapter, list, layout manager and layout
 * params from those providers into the fragment. Every provider except the two AppComponent
 * bridges and the view wrapper is memoized by DoubleCheck, so within one component instance each
 * of these objects is built at most once and reused. A fresh component means fresh instances.
 */
package com.velritra.jianao.ccmp.component.watch;

import android.widget.RelativeLayout;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.watch.FWatchHeartContract;
import com.velritra.jianao.ccmp.module.watch.FWatchHeartModule_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.watch.FWatchHeartModule_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.module.watch.FWatchHeartModule_ProvideWatchHeartAdapterFactory;
import com.velritra.jianao.ccmp.module.watch.FWatchHeartModule_ProvideWatchHeartListFactory;
import com.velritra.jianao.ccmp.presenter.watch.FWatchHeartPresenter;
import com.velritra.jianao.ccmp.presenter.watch.FWatchHeartPresenter_Factory;
import com.velritra.jianao.ui.adapter.WatchHeartAdapter;
import com.velritra.jianao.ui.fragment.watch.WatchHeartFragment;
import com.velritra.jianao.ui.fragment.watch.WatchHeartFragment_MembersInjector;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.integration.IRepositoryManager;

public final class DaggerFWatchHeartComponent implements FWatchHeartComponent {
  /**
   * Bridge that asks the AppComponent anew on every get(), since it is not wrapped in DoubleCheck.
   */
  private Provider repositoryManagerProvider;

  private Provider pubModelProvider;

  private Provider viewProvider;

  /**
   * Memoized list provider used by the adapter factory, the presenter factory and the fragment's
   * datas field.
   */
  private Provider provideWatchHeartListProvider;

  private Provider provideWatchHeartAdapterProvider;

  private Provider rxErrorHandlerProvider;

  private Provider fWatchHeartPresenterProvider;

  private Provider provideLayoutManagerProvider;

  private Provider provideLayoutParamsProvider;

  /**
   * Private, so construction always passes through Builder.build() and its checks.
   */
  private DaggerFWatchHeartComponent(AppComponent appComponentParam,
      FWatchHeartContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static FWatchHeartComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam,
      final FWatchHeartContract.View viewParam) {
    // Each factory keeps the provider references it receives at create time, so a provider must be
    // assigned before any line that passes it on. Otherwise the consumer would capture null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.pubModelProvider =
        DoubleCheck.provider(
            PubModel_Factory.create(repositoryManagerProvider));
    // The view wrapper returns the same object every time and is not memoized through DoubleCheck
    // because it needs no construction.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.provideWatchHeartListProvider = DoubleCheck.provider(FWatchHeartModule_ProvideWatchHeartListFactory.create());
    // The adapter depends on both the list provider and the view provider, so both are assigned
    // above this line.
    this.provideWatchHeartAdapterProvider = DoubleCheck.provider(FWatchHeartModule_ProvideWatchHeartAdapterFactory.create(provideWatchHeartListProvider,viewProvider));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.fWatchHeartPresenterProvider =
        DoubleCheck.provider(FWatchHeartPresenter_Factory.create(
            pubModelProvider,
            viewProvider,
            provideWatchHeartListProvider,
            provideWatchHeartAdapterProvider,
            rxErrorHandlerProvider));
    // These two depend only on the view provider, so they could sit anywhere after it.
    this.provideLayoutManagerProvider = DoubleCheck.provider(FWatchHeartModule_ProvideLayoutManagerFactory.create(viewProvider));
    this.provideLayoutParamsProvider = DoubleCheck.provider(FWatchHeartModule_ProvideLayoutParamsFactory.create(viewProvider));
  }

  @Override
  public void inject(WatchHeartFragment watchheartFragment) {
    injectWatchHeartFragment(watchheartFragment);
  }

  private WatchHeartFragment injectWatchHeartFragment(WatchHeartFragment instance) {
    // The casts are required because the fields are raw Provider. Since the providers are
    // memoized, a second inject call on this component gives another fragment the very same
    // presenter, adapter and list.
    BaseFragment_MembersInjector.injectMPresenter(instance, (FWatchHeartPresenter) fWatchHeartPresenterProvider.get());
    WatchHeartFragment_MembersInjector.injectMAdapter(instance, (WatchHeartAdapter) provideWatchHeartAdapterProvider.get());
    WatchHeartFragment_MembersInjector.injectDatas(instance, (List) provideWatchHeartListProvider.get());
    WatchHeartFragment_MembersInjector.injectLinearLayoutManager(instance, (BaseLinearLayoutManager) provideLayoutManagerProvider.get());
    WatchHeartFragment_MembersInjector.injectParams(instance, (RelativeLayout.LayoutParams) provideLayoutParamsProvider.get());
    return instance;
  }

  /**
   * Stores the AppComponent and view until build(). The setters throw a NullPointerException on
   * null and return this so calls can be chained.
   */
  private static final class Builder implements FWatchHeartComponent.Builder {
    private AppComponent appComponent;

    private FWatchHeartContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(FWatchHeartContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FWatchHeartComponent build() {
      // An input that was never set throws an IllegalStateException. The view is tested first, so
      // it is named when both are absent.
      Preconditions.checkBuilderRequirement(view, FWatchHeartContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFWatchHeartComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Fails fast with this message if the AppComponent returns a null repository manager.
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
      // Same fail-fast check for a null error handler from the AppComponent.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
