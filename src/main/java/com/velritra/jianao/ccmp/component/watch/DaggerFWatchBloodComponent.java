/*
 * Wires the dependencies of the blood watch fragment from an AppComponent and a view passed
 * through the builder. build() checks both inputs, and the constructor then runs initialize() once
 * to chain the providers together. inject() pulls the presenter, adapter, list, layout manager and
 * layout params from those providers into the fragment's fields. Every provider except the two
 * AppComponent bridges and the view wrapper is memoized by DoubleCheck, so within one component
 * instance each of these objects is created at most once and shared. Building a new component
 * gives a separate set of instances.
 */
package com.velritra.jianao.ccmp.component.watch;

import android.widget.RelativeLayout;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.watch.FWatchBloodContract;
import com.velritra.jianao.ccmp.module.watch.FWatchBloodModule_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.watch.FWatchBloodModule_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.module.watch.FWatchBloodModule_ProvideWatchBloodAdapterFactory;
import com.velritra.jianao.ccmp.module.watch.FWatchBloodModule_ProvideWatchBloodListFactory;
import com.velritra.jianao.ccmp.presenter.watch.FWatchBloodPresenter;
import com.velritra.jianao.ccmp.presenter.watch.FWatchBloodPresenter_Factory;
import com.velritra.jianao.ui.adapter.WatchBloodAdapter;
import com.velritra.jianao.ui.fragment.watch.WatchBloodFragment;
import com.velritra.jianao.ui.fragment.watch.WatchBloodFragment_MembersInjector;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.integration.IRepositoryManager;

public final class DaggerFWatchBloodComponent implements FWatchBloodComponent {
  /**
   * Bridges to the AppComponent without caching, so each get() asks the AppComponent again.
   */
  private Provider repositoryManagerProvider;

  private Provider pubModelProvider;

  private Provider viewProvider;

  /**
   * Memoized list provider handed to the adapter factory and the presenter factory, and also used
   * for the fragment's datas field.
   */
  private Provider provideWatchBloodListProvider;

  private Provider provideWatchBloodAdapterProvider;

  private Provider rxErrorHandlerProvider;

  private Provider fWatchBloodPresenterProvider;

  private Provider provideLayoutManagerProvider;

  private Provider provideLayoutParamsProvider;

  /**
   * Private so that instances come only from Builder.build(), after both arguments have been
   * checked.
   */
  private DaggerFWatchBloodComponent(AppComponent appComponentParam,
      FWatchBloodContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static FWatchBloodComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam,
      final FWatchBloodContract.View viewParam) {
    // Providers are assigned in dependency order because each factory captures the provider
    // references it is given at create time. Moving a line below one of its consumers would hand
    // that consumer a field that is still null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.pubModelProvider =
        DoubleCheck.provider(
            PubModel_Factory.create(repositoryManagerProvider));
    // InstanceFactory returns the same view object on every get(), and the view is never rebuilt.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.provideWatchBloodListProvider = DoubleCheck.provider(FWatchBloodModule_ProvideWatchBloodListFactory.create());
    // The adapter factory receives the same memoized list provider that the presenter factory and
    // the fragment draw from.
    this.provideWatchBloodAdapterProvider = DoubleCheck.provider(FWatchBloodModule_ProvideWatchBloodAdapterFactory.create(provideWatchBloodListProvider,viewProvider));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.fWatchBloodPresenterProvider =
        DoubleCheck.provider(FWatchBloodPresenter_Factory.create(
            pubModelProvider,
            viewProvider,
            provideWatchBloodListProvider,
            provideWatchBloodAdapterProvider,
            rxErrorHandlerProvider));
    // The layout manager and layout params depend only on the view, so their place relative to the
    // presenter does not matter.
    this.provideLayoutManagerProvider = DoubleCheck.provider(FWatchBloodModule_ProvideLayoutManagerFactory.create(viewProvider));
    this.provideLayoutParamsProvider = DoubleCheck.provider(FWatchBloodModule_ProvideLayoutParamsFactory.create(viewProvider));
  }

  @Override
  public void inject(WatchBloodFragment watchbloodFragment) {
    injectWatchBloodFragment(watchbloodFragment);
  }

  private WatchBloodFragment injectWatchBloodFragment(WatchBloodFragment instance) {
    // The casts are needed because the fields are raw Provider. A DoubleCheck provider creates its
    // value on the first get() and returns that value afterwards, so calling inject twice on one
    // component gives both fragments identical objects.
    BaseFragment_MembersInjector.injectMPresenter(instance, (FWatchBloodPresenter) fWatchBloodPresenterProvider.get());
    WatchBloodFragment_MembersInjector.injectMAdapter(instance, (WatchBloodAdapter) provideWatchBloodAdapterProvider.get());
    WatchBloodFragment_MembersInjector.injectDatas(instance, (List) provideWatchBloodListProvider.get());
    WatchBloodFragment_MembersInjector.injectLinearLayoutManager(instance, (BaseLinearLayoutManager) provideLayoutManagerProvider.get());
    WatchBloodFragment_MembersInjector.injectParams(instance, (RelativeLayout.LayoutParams) provideLayoutParamsProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. The setters reject null at once with a NullPointerException,
   * and build() rejects any input that was never set with an IllegalStateException.
   */
  private static final class Builder implements FWatchBloodComponent.Builder {
    private AppComponent appComponent;

    private FWatchBloodContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(FWatchBloodContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FWatchBloodComponent build() {
      // The view is checked first, so when both inputs are missing the error names the view.
      Preconditions.checkBuilderRequirement(view, FWatchBloodContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFWatchBloodComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent fails here with this message rather than further along in the
      // model.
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
      // Same check as the repository bridge, applied to the error handler the presenter receives.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
