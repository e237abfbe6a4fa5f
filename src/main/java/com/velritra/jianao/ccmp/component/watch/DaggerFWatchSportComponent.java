/*
 * Builds the object graph for WatchSportFragment from an AppComponent and the fragment's view. The
 * Builder collects both values, the constructor wires providers through initialize, and inject
 * fills the fragment's presenter, adapter, data list, layout manager and layout params. Every
 * provider except the two AppComponent adapters and the view wrapper goes through DoubleCheck, so
 * each value is created once per component instance and then reused. The presenter, the adapter
 * and the fragment therefore share one list. Callers set view and appComponent, call build, then
 * call inject.
 */
package com.velritra.jianao.ccmp.component.watch;

import android.widget.RelativeLayout;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.watch.FWatchSportContract;
import com.velritra.jianao.ccmp.module.watch.FWatchSportModule_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.watch.FWatchSportModule_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.module.watch.FWatchSportModule_ProvideWatchSportAdapterFactory;
import com.velritra.jianao.ccmp.module.watch.FWatchSportModule_ProvideWatchSportListFactory;
import com.velritra.jianao.ccmp.presenter.watch.FWatchSportPresenter;
import com.velritra.jianao.ccmp.presenter.watch.FWatchSportPresenter_Factory;
import com.velritra.jianao.ui.adapter.WatchSportAdapter;
import com.velritra.jianao.ui.fragment.watch.WatchSportFragment;
import com.velritra.jianao.ui.fragment.watch.WatchSportFragment_MembersInjector;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class DaggerFWatchSportComponent implements FWatchSportComponent {
  /**
   * These providers are raw types, so each value read from them is cast at its point of use.
   */
  private Provider viewProvider;

  private Provider pubModelProvider;

  private Provider provideWatchSportListProvider;

  private Provider provideWatchSportAdapterProvider;

  private Provider repositoryManagerProvider;

  private Provider rxErrorHandlerProvider;

  private Provider fWatchSportPresenterProvider;

  private Provider provideLayoutManagerProvider;

  private Provider provideLayoutParamsProvider;

  /**
   * Only Builder.build calls this, after confirming that both arguments are present; all providers
   * exist once it returns.
   */
  private DaggerFWatchSportComponent(AppComponent appComponent, FWatchSportContract.View view) {

    initialize(appComponent, view);
  }

  public static FWatchSportComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The statement order follows the dependencies: a factory stores the provider it is given at
   * create time, so a provider passed as an argument must already have been assigned, or null
   * would be captured.
   */
  private void initialize(final AppComponent appComponent, final FWatchSportContract.View view) {
    // Not memoized; each get delegates to appComponent.repositoryManager again.
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponent);
    // DoubleCheck keeps the first PubModel, so this component uses one model throughout its
    // lifetime.
    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(view);
    // One cached list, handed to the adapter factory, to the presenter factory and to the
    // fragment's datas field.
    this.provideWatchSportListProvider =
        DoubleCheck.provider(FWatchSportModule_ProvideWatchSportListFactory.create());
    this.provideWatchSportAdapterProvider =
        DoubleCheck.provider(
            FWatchSportModule_ProvideWatchSportAdapterFactory.create(
                provideWatchSportListProvider, viewProvider));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponent);
    // The presenter receives the cached list and adapter providers, so it works on the objects the
    // fragment is injected with.
    this.fWatchSportPresenterProvider =
        DoubleCheck.provider(
            FWatchSportPresenter_Factory.create(
                pubModelProvider,
                viewProvider,
                provideWatchSportListProvider,
                provideWatchSportAdapterProvider,
                rxErrorHandlerProvider));
    this.provideLayoutManagerProvider =
        DoubleCheck.provider(FWatchSportModule_ProvideLayoutManagerFactory.create(viewProvider));
    this.provideLayoutParamsProvider =
        DoubleCheck.provider(FWatchSportModule_ProvideLayoutParamsFactory.create(viewProvider));
  }

  @Override
  public void inject(WatchSportFragment fragment) {
    injectWatchSportFragment(fragment);
  }

  /**
   * Since every provider caches, injecting a second fragment with the same component gives it the
   * same presenter, adapter and list.
   */
  private WatchSportFragment injectWatchSportFragment(WatchSportFragment instance) {
    // The casts are required because the provider fields are raw.
    BaseFragment_MembersInjector.injectMPresenter(
        instance, (FWatchSportPresenter) fWatchSportPresenterProvider.get());
    WatchSportFragment_MembersInjector.injectMAdapter(
        instance, (WatchSportAdapter) provideWatchSportAdapterProvider.get());
    WatchSportFragment_MembersInjector.injectDatas(instance, (List) provideWatchSportListProvider.get());
    WatchSportFragment_MembersInjector.injectLinearLayoutManager(
        instance, (BaseLinearLayoutManager) provideLayoutManagerProvider.get());
    WatchSportFragment_MembersInjector.injectParams(
        instance, (RelativeLayout.LayoutParams) provideLayoutParamsProvider.get());
    return instance;
  }

  private static final class Builder implements FWatchSportComponent.Builder {
    private FWatchSportContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public FWatchSportComponent build() {
      Preconditions.checkBuilderRequirement(view, FWatchSportContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFWatchSportComponent(appComponent, view);
    }

    @Override
    public Builder view(FWatchSportContract.View view) {
      // Null is rejected immediately with NullPointerException; calling this again replaces the
      // stored view.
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
   * Exposes an AppComponent accessor as a Provider so it can be passed to the model factory.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message when the app component returns null, checked
      // on every get rather than at build.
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
      // Applies the same per-call null check, here to the error handler.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
