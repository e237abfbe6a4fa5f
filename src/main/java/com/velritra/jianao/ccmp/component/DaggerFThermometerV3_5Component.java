/*
 * Creates and caches the dependencies of the thermometer fragment variant and injects them into
 * that fragment. Callers obtain a Builder, supply an AppComponent and the view, and call build(),
 * which fails if either is unset. initialize() wires the providers so that each one exists before
 * a dependent factory captures it. DoubleCheck wrapping means the presenter, the adapter and the
 * fragment receive the same list instance.
 */
package com.velritra.jianao.ccmp.component;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.FThermometerV3_5Contract;
import com.velritra.jianao.ccmp.module.FThermometerV3_5Module_ProvideDividerItemDecorationFactory;
import com.velritra.jianao.ccmp.module.FThermometerV3_5Module_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.FThermometerV3_5Module_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.module.FThermometerV3_5Module_ProvideTempertureListFactory;
import com.velritra.jianao.ccmp.module.FThermometerV3_5Module_ProvideThermometerInfoAdapterFactory;
import com.velritra.jianao.ccmp.presenter.FThermometerV3_5Presenter;
import com.velritra.jianao.ccmp.presenter.FThermometerV3_5Presenter_Factory;
import com.velritra.jianao.ui.adapter.ThermometerInfoAdapter;
import com.velritra.jianao.ui.fragment.ThermometerV3_5Fragment;
import com.velritra.jianao.ui.fragment.ThermometerV3_5Fragment_MembersInjector;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerFThermometerV3_5Component implements FThermometerV3_5Component {
  /**
   * Raw-typed provider; it constructs PubModel from the repository manager once and reuses it.
   */
  private Provider pubModelProvider;

  private Provider<FThermometerV3_5Contract.View> viewProvider;

  /**
   * Single list per component, shared by the adapter, the presenter and the fragment's
   * tempertureInfos field.
   */
  private Provider provideTempertureListProvider;

  private Provider<ThermometerInfoAdapter> provideThermometerInfoAdapterProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<FThermometerV3_5Presenter> fThermometerV3_5PresenterProvider;

  private Provider<BaseLinearLayoutManager> provideLayoutManagerProvider;

  private Provider<RelativeLayout.LayoutParams> provideLayoutParamsProvider;

  private Provider<DividerItemDecoration> provideDividerItemDecorationProvider;

  /**
   * No caching here; each get() calls into the AppComponent.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Private, so components are created only by Builder.build(), which has already validated both
   * arguments.
   */
  private DaggerFThermometerV3_5Component(AppComponent appComponentParam,
      FThermometerV3_5Contract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static FThermometerV3_5Component.Builder builder() {
    return new DaggerFThermometerV3_5Component.Builder();
  }

  /**
   * Factories store the provider references they are given, so reordering these assignments could
   * hand a still-null field to a factory.
   */
  private void initialize(final AppComponent appComponentParam,
      final FThermometerV3_5Contract.View viewParam) {
    this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(appComponentParam);
    // Thanks to the DoubleCheck wrapper, the repository manager is requested only when PubModel is
    // first needed.
    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));
    // Wraps the builder's view so that every get() yields it unchanged.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.provideTempertureListProvider = DoubleCheck.provider(FThermometerV3_5Module_ProvideTempertureListFactory.create());
    // Uses the cached list and the view, so the adapter shows exactly the list the presenter
    // updates.
    this.provideThermometerInfoAdapterProvider = DoubleCheck.provider(FThermometerV3_5Module_ProvideThermometerInfoAdapterFactory.create(provideTempertureListProvider, viewProvider));
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandlerProvider(appComponentParam);
    // The first get() builds the presenter from five providers, which also creates and caches
    // PubModel, the list and the adapter.
    this.fThermometerV3_5PresenterProvider = DoubleCheck.provider(FThermometerV3_5Presenter_Factory.create(pubModelProvider, viewProvider, provideTempertureListProvider, provideThermometerInfoAdapterProvider, rxErrorHandlerProvider));
    // Three view-derived objects (layout manager, params and decoration), each created once per
    // component.
    this.provideLayoutManagerProvider = DoubleCheck.provider(FThermometerV3_5Module_ProvideLayoutManagerFactory.create(viewProvider));
    this.provideLayoutParamsProvider = DoubleCheck.provider(FThermometerV3_5Module_ProvideLayoutParamsFactory.create(viewProvider));
    this.provideDividerItemDecorationProvider = DoubleCheck.provider(FThermometerV3_5Module_ProvideDividerItemDecorationFactory.create(viewProvider));
  }

  /**
   * The presenter comes first. Creating it caches the adapter and the list, so the next lookups
   * return those same objects.
   */
  private ThermometerV3_5Fragment injectThermometerV3_5Fragment(ThermometerV3_5Fragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, fThermometerV3_5PresenterProvider.get());
    ThermometerV3_5Fragment_MembersInjector.injectMAdapter(instance, provideThermometerInfoAdapterProvider.get());
    // Cast from the raw provider; the value is the list already shared with the presenter and the
    // adapter.
    ThermometerV3_5Fragment_MembersInjector.injectTempertureInfos(instance, (List) provideTempertureListProvider.get());
    ThermometerV3_5Fragment_MembersInjector.injectLinearLayoutManager(instance, provideLayoutManagerProvider.get());
    ThermometerV3_5Fragment_MembersInjector.injectParams(instance, provideLayoutParamsProvider.get());
    ThermometerV3_5Fragment_MembersInjector.injectDecoration(instance, provideDividerItemDecorationProvider.get());
    return instance;
  }

  @Override
  public void inject(ThermometerV3_5Fragment fragment) {
    // Reusing one component for two fragments would make them share a presenter and an adapter,
    // since every provider here is cached or constant.
    injectThermometerV3_5Fragment(fragment);
  }

  /**
   * build() requires both appComponent(...) and view(...) to have been called. The setters chain
   * in any order.
   */
  private static final class Builder implements FThermometerV3_5Component.Builder {
    private AppComponent appComponent;

    private FThermometerV3_5Contract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Rejects null with NullPointerException at the call, not later.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(FThermometerV3_5Contract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FThermometerV3_5Component build() {
      // The view is validated first, so when nothing was set, the IllegalStateException names the
      // view class.
      Preconditions.checkBuilderRequirement(view, FThermometerV3_5Contract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFThermometerV3_5Component(appComponent, view);
    }
  }

  /**
   * Forwards each get() to AppComponent.repositoryManager() and keeps nothing.
   */
  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with the given message if the AppComponent returns null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentRxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponentRxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Evaluated on every call; a null error handler from the AppComponent raises
      // NullPointerException.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
