/*
 * Builds the object graph for WatchSleepFragment from an AppComponent and the fragment's view. The
 * Builder gathers both values, the constructor wires providers in initialize, and inject sets the
 * fragment's presenter, adapter, data list, layout manager and layout params. Every provider
 * except the two AppComponent adapters and the view wrapper is memoized with DoubleCheck, so each
 * value exists once per component instance. As a result the presenter, the adapter and the
 * fragment all hold the same list. Callers set view and appComponent, call build, then call
 * inject.
 */
package com.velritra.jianao.ccmp.component.watch;

import android.widget.RelativeLayout;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.watch.FWatchSleepContract;
import com.velritra.jianao.ccmp.module.watch.FWatchSleepModule_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.watch.FWatchSleepModule_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.module.watch.FWatchSleepModule_ProvideWatchSleepAdapterFactory;
import com.velritra.jianao.ccmp.module.watch.FWatchSleepModule_ProvideWatchSleepListFactory;
import com.velritra.jianao.ccmp.presenter.watch.FWatchSleepPresenter;
import com.velritra.jianao.ccmp.presenter.watch.FWatchSleepPresenter_Factory;
import com.velritra.jianao.ui.adapter.WatchSleepAdapter;
import com.velritra.jianao.ui.fragment.watch.WatchSleepFragment;
import com.velritra.jianao.ui.fragment.watch.WatchSleepFragment_MembersInjector;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class DaggerFWatchSleepComponent implements FWatchSleepComponent {
  /**
   * The fields are raw Provider types, which is why every value taken from them is cast during
   * injection.
   */
  private Provider viewProvider;

  private Provider pubModelProvider;

  private Provider provideWatchSleepListProvider;

  private Provider provideWatchSleepAdapterProvider;

  private Provider repositoryManagerProvider;

  private Provider rxErrorHandlerProvider;

  private Provider fWatchSleepPresenterProvider;

  private Provider provideLayoutManagerProvider;

  private Provider provideLayoutParamsProvider;

  /**
   * Reachable only through Builder.build, after both arguments have been checked; initialize must
   * finish before inject reads any provider.
   */
  private DaggerFWatchSleepComponent(AppComponent appComponent, FWatchSleepContract.View view) {

    initialize(appComponent, view);
  }

  public static FWatchSleepComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the provider currently held in a field. A field passed as an
   * argument must therefore be assigned on an earlier line, or the factory would receive null.
   */
  private void initialize(final AppComponent appComponent, final FWatchSleepContract.View view) {
    // Left uncached, so every get goes back to appComponent.repositoryManager.
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponent);
    // Memoized, so a single PubModel is shared by everything this component creates.
    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(view);
    // Memoized list; the same object reaches the adapter, the presenter and the fragment's datas
    // field.
    this.provideWatchSleepListProvider =
        DoubleCheck.provider(FWatchSleepModule_ProvideWatchSleepListFactory.create());
    this.provideWatchSleepAdapterProvider =
        DoubleCheck.provider(
            FWatchSleepModule_ProvideWatchSleepAdapterFactory.create(
                provideWatchSleepListProvider, viewProvider));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponent);
    // The presenter shares the cached list and adapter providers, so its work affects the same
    // instances the fragment holds.
    this.fWatchSleepPresenterProvider =
        DoubleCheck.provider(
            FWatchSleepPresenter_Factory.create(
                pubModelProvider,
                viewProvider,
                provideWatchSleepListProvider,
                provideWatchSleepAdapterProvider,
                rxErrorHandlerProvider));
    this.provideLayoutManagerProvider =
        DoubleCheck.provider(FWatchSleepModule_ProvideLayoutManagerFactory.create(viewProvider));
    this.provideLayoutParamsProvider =
        DoubleCheck.provider(FWatchSleepModule_ProvideLayoutParamsFactory.create(viewProvider));
  }

  @Override
  public void inject(WatchSleepFragment fragment) {
    injectWatchSleepFragment(fragment);
  }

  /**
   * Each provider returns its cached value, so repeated inject calls on one component give every
   * fragment the same presenter, adapter and list rather than new ones.
   */
  private WatchSleepFragment injectWatchSleepFragment(WatchSleepFragment instance) {
    // The casts are needed because the provider fields carry no type arguments.
    BaseFragment_MembersInjector.injectMPresenter(
        instance, (FWatchSleepPresenter) fWatchSleepPresenterProvider.get());
    WatchSleepFragment_MembersInjector.injectMAdapter(
        instance, (WatchSleepAdapter) provideWatchSleepAdapterProvider.get());
    WatchSleepFragment_MembersInjector.injectDatas(instance, (List) provideWatchSleepListProvider.get());
    WatchSleepFragment_MembersInjector.injectLinearLayoutManager(
        instance, (BaseLinearLayoutManager) provideLayoutManagerProvider.get());
    WatchSleepFragment_MembersInjector.injectParams(
        instance, (RelativeLayout.LayoutParams) provideLayoutParamsProvider.get());
    return instance;
  }

  private static final class Builder implements FWatchSleepComponent.Builder {
    private FWatchSleepContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public FWatchSleepComponent build() {
      Preconditions.checkBuilderRequirement(view, FWatchSleepContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFWatchSleepComponent(appComponent, view);
    }

    @Override
    public Builder view(FWatchSleepContract.View view) {
      // Null fails here with NullPointerException; a second call overwrites the stored view.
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
   * Wraps an AppComponent accessor as a Provider so the model factory can depend on it.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message if the app component returns null; the check
      // runs on each get, not at build time.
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
      // Applies the same per-call null check to the error handler.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
