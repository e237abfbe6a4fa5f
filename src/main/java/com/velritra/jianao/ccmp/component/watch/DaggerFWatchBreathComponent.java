/*
 * Wires the dependencies of the breath watch fragment from an AppComponent and a view passed
 * through the builder. build() checks both inputs, and the constructor then runs initialize() once
 * to link the providers. inject() fills the fragment's presenter, adapter, list, layout manager
 * and layout params from those providers. Every provider except the two AppComponent bridges and
 * the view wrapper is memoized by DoubleCheck, so within one component instance the list, adapter
 * and presenter are each created at most once and shared. A second component built for another
 * fragment gets its own set.
 */
package com.velritra.jianao.ccmp.component.watch;

import android.widget.RelativeLayout;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.watch.FWatchBreathContract;
import com.velritra.jianao.ccmp.module.watch.FWatchBreathModule_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.watch.FWatchBreathModule_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.module.watch.FWatchBreathModule_ProvideWatchBreathAdapterFactory;
import com.velritra.jianao.ccmp.module.watch.FWatchBreathModule_ProvideWatchBreathListFactory;
import com.velritra.jianao.ccmp.presenter.watch.FWatchBreathPresenter;
import com.velritra.jianao.ccmp.presenter.watch.FWatchBreathPresenter_Factory;
import com.velritra.jianao.ui.adapter.WatchBreathAdapter;
import com.velritra.jianao.ui.fragment.watch.WatchBreathFragment;
import com.velritra.jianao.ui.fragment.watch.WatchBreathFragment_MembersInjector;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.integration.IRepositoryManager;

public final class DaggerFWatchBreathComponent implements FWatchBreathComponent {
  /**
   * Not cached, so each get() calls the AppComponent's repositoryManager() again.
   */
  private Provider repositoryManagerProvider;

  private Provider pubModelProvider;

  private Provider viewProvider;

  /**
   * Memoized list provider shared by the adapter factory, the presenter factory and the fragment's
   * datas injection.
   */
  private Provider provideWatchBreathListProvider;

  private Provider provideWatchBreathAdapterProvider;

  private Provider rxErrorHandlerProvider;

  private Provider fWatchBreathPresenterProvider;

  private Provider provideLayoutManagerProvider;

  private Provider provideLayoutParamsProvider;

  /**
   * Reachable only through Builder.build(), so both arguments are known to be non-null here.
   */
  private DaggerFWatchBreathComponent(AppComponent appComponentParam,
      FWatchBreathContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static FWatchBreathComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam,
      final FWatchBreathContract.View viewParam) {
    // The order matters because each factory captures the provider fields as they stand when
    // create is called. Assigning a dependency after its consumer would pass that consumer null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.pubModelProvider =
        DoubleCheck.provider(
            PubModel_Factory.create(repositoryManagerProvider));
    // Wraps the already-checked view, and the wrapper returns that same object on every get().
    this.viewProvider = InstanceFactory.create(viewParam);
    this.provideWatchBreathListProvider = DoubleCheck.provider(FWatchBreathModule_ProvideWatchBreathListFactory.create());
    // The adapter is tied to the same list provider the presenter and fragment use, so all of them
    // draw from one memoized source.
    this.provideWatchBreathAdapterProvider = DoubleCheck.provider(FWatchBreathModule_ProvideWatchBreathAdapterFactory.create(provideWatchBreathListProvider,viewProvider));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.fWatchBreathPresenterProvider =
        DoubleCheck.provider(FWatchBreathPresenter_Factory.create(
            pubModelProvider,
            viewProvider,
            provideWatchBreathListProvider,
            provideWatchBreathAdapterProvider,
            rxErrorHandlerProvider));
    // The layout manager and layout params need only the view provider, so their order relative to
    // the presenter does not matter.
    this.provideLayoutManagerProvider = DoubleCheck.provider(FWatchBreathModule_ProvideLayoutManagerFactory.create(viewProvider));
    this.provideLayoutParamsProvider = DoubleCheck.provider(FWatchBreathModule_ProvideLayoutParamsFactory.create(viewProvider));
  }

  @Override
  public void inject(WatchBreathFragment watchbreathFragment) {
    injectWatchBreathFragment(watchbreathFragment);
  }

  private WatchBreathFragment injectWatchBreathFragment(WatchBreathFragment instance) {
    // The fields are raw Provider, so each result is cast to the member's type. DoubleCheck
    // creates a value on the first get() and then returns that value, so the order of these calls
    // does not change which instances the fragment receives.
    BaseFragment_MembersInjector.injectMPresenter(instance, (FWatchBreathPresenter) fWatchBreathPresenterProvider.get());
    WatchBreathFragment_MembersInjector.injectMAdapter(instance, (WatchBreathAdapter) provideWatchBreathAdapterProvider.get());
    WatchBreathFragment_MembersInjector.injectDatas(instance, (List) provideWatchBreathListProvider.get());
    WatchBreathFragment_MembersInjector.injectLinearLayoutManager(instance, (BaseLinearLayoutManager) provideLayoutManagerProvider.get());
    WatchBreathFragment_MembersInjector.injectParams(instance, (RelativeLayout.LayoutParams) provideLayoutParamsProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs until build(). A null passed to either setter throws a
   * NullPointerException immediately.
   */
  private static final class Builder implements FWatchBreathComponent.Builder {
    private AppComponent appComponent;

    private FWatchBreathContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(FWatchBreathContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FWatchBreathComponent build() {
      // A missing input throws an IllegalStateException naming its type. The view is checked
      // before the AppComponent.
      Preconditions.checkBuilderRequirement(view, FWatchBreathContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFWatchBreathComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null repository manager from the AppComponent into an immediate
      // NullPointerException carrying this message.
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
      // Same null check for the error handler, which the presenter factory receives through the
      // field assigned in initialize().
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
