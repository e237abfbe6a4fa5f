/*
 * Builds the object graph for WatchOxygenFragment from an app-wide AppComponent and the fragment's
 * view. A Builder collects both, the constructor wires Provider objects in initialize, and inject
 * hands the fragment its presenter, adapter, data list, layout manager and layout params. Every
 * provider except the two AppComponent adapters and the view wrapper is wrapped in DoubleCheck, so
 * each value is created once per component instance and then reused. As a result the presenter,
 * the adapter and the fragment share one list object. Callers set view and appComponent, call
 * build, then call inject.
 */
package com.velritra.jianao.ccmp.component.watch;

import android.widget.RelativeLayout;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.watch.FWatchOxygenContract;
import com.velritra.jianao.ccmp.module.watch.FWatchOxygenModule_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.watch.FWatchOxygenModule_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.module.watch.FWatchOxygenModule_ProvideWatchOxygenAdapterFactory;
import com.velritra.jianao.ccmp.module.watch.FWatchOxygenModule_ProvideWatchOxygenListFactory;
import com.velritra.jianao.ccmp.presenter.watch.FWatchOxygenPresenter;
import com.velritra.jianao.ccmp.presenter.watch.FWatchOxygenPresenter_Factory;
import com.velritra.jianao.ui.adapter.WatchOxygenAdapter;
import com.velritra.jianao.ui.fragment.watch.WatchOxygenFragment;
import com.velritra.jianao.ui.fragment.watch.WatchOxygenFragment_MembersInjector;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class DaggerFWatchOxygenComponent implements FWatchOxygenComponent {
  /**
   * The fields are raw Provider types, so every value read through them is cast where it is used
   * in injectWatchOxygenFragment.
   */
  private Provider viewProvider;

  private Provider pubModelProvider;

  private Provider provideWatchOxygenListProvider;

  private Provider provideWatchOxygenAdapterProvider;

  private Provider repositoryManagerProvider;

  private Provider rxErrorHandlerProvider;

  private Provider fWatchOxygenPresenterProvider;

  private Provider provideLayoutManagerProvider;

  private Provider provideLayoutParamsProvider;

  /**
   * Private so that instances come only from Builder.build, which has already rejected a missing
   * view or appComponent; all providers are assigned here, before any inject call can read them.
   */
  private DaggerFWatchOxygenComponent(AppComponent appComponent, FWatchOxygenContract.View view) {

    initialize(appComponent, view);
  }

  public static FWatchOxygenComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives whatever provider object sits in a field at the moment
   * create runs. A provider must therefore be assigned before any line that passes it on; moving a
   * line above its dependency would hand a null provider to a factory.
   */
  private void initialize(final AppComponent appComponent, final FWatchOxygenContract.View view) {
    // Not wrapped in DoubleCheck, so every get asks appComponent again instead of caching the
    // result here.
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponent);
    // DoubleCheck keeps the first PubModel it creates, so one model serves this component for its
    // whole lifetime.
    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(view);
    // Cached once; the same list instance goes to the adapter factory, the presenter factory and
    // the fragment's datas field.
    this.provideWatchOxygenListProvider =
        DoubleCheck.provider(FWatchOxygenModule_ProvideWatchOxygenListFactory.create());
    this.provideWatchOxygenAdapterProvider =
        DoubleCheck.provider(
            FWatchOxygenModule_ProvideWatchOxygenAdapterFactory.create(
                provideWatchOxygenListProvider, viewProvider));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponent);
    // The presenter is given the cached list and adapter providers, so it works on the very
    // objects that are injected into the fragment.
    this.fWatchOxygenPresenterProvider =
        DoubleCheck.provider(
            FWatchOxygenPresenter_Factory.create(
                pubModelProvider,
                viewProvider,
                provideWatchOxygenListProvider,
                provideWatchOxygenAdapterProvider,
                rxErrorHandlerProvider));
    this.provideLayoutManagerProvider =
        DoubleCheck.provider(FWatchOxygenModule_ProvideLayoutManagerFactory.create(viewProvider));
    this.provideLayoutParamsProvider =
        DoubleCheck.provider(FWatchOxygenModule_ProvideLayoutParamsFactory.create(viewProvider));
  }

  @Override
  public void inject(WatchOxygenFragment fragment) {
    injectWatchOxygenFragment(fragment);
  }

  /**
   * Because each provider caches, calling inject twice on one component gives both fragments the
   * same presenter, adapter and list. A fragment that needs its own objects needs its own
   * component.
   */
  private WatchOxygenFragment injectWatchOxygenFragment(WatchOxygenFragment instance) {
    // The casts are required because the provider fields are raw types.
    BaseFragment_MembersInjector.injectMPresenter(
        instance, (FWatchOxygenPresenter) fWatchOxygenPresenterProvider.get());
    WatchOxygenFragment_MembersInjector.injectMAdapter(
        instance, (WatchOxygenAdapter) provideWatchOxygenAdapterProvider.get());
    WatchOxygenFragment_MembersInjector.injectDatas(
        instance, (List) provideWatchOxygenListProvider.get());
    WatchOxygenFragment_MembersInjector.injectLinearLayoutManager(
        instance, (BaseLinearLayoutManager) provideLayoutManagerProvider.get());
    WatchOxygenFragment_MembersInjector.injectParams(
        instance, (RelativeLayout.LayoutParams) provideLayoutParamsProvider.get());
    return instance;
  }

  private static final class Builder implements FWatchOxygenComponent.Builder {
    private FWatchOxygenContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public FWatchOxygenComponent build() {
      Preconditions.checkBuilderRequirement(view, FWatchOxygenContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFWatchOxygenComponent(appComponent, view);
    }

    @Override
    public Builder view(FWatchOxygenContract.View view) {
      // Rejects null at once with NullPointerException; calling this again replaces the earlier
      // view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts an AppComponent accessor to a Provider, so factories can depend on it like any other
   * provider.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the app component becomes a NullPointerException with this message on each
      // get, not when the component is built.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Applies the same null check as the repository adapter, on every call.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
