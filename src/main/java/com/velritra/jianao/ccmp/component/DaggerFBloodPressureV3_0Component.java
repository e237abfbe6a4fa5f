/*
 * Assembles the dependencies of the V3_0 blood-pressure fragment: its presenter, a
 * BloodInfoAdapter, the backing list, a layout manager, layout params and a divider decoration.
 * Callers obtain a Builder, supply the app component and the view, call build, then pass the
 * fragment to inject. initialize chains the providers in dependency order, and all but the view
 * and the two app-component bridges are wrapped in DoubleCheck, so each such object is created on
 * first get and reused for as long as this component lives. The presenter, the adapter and the
 * fragment are handed one shared list.
 */
package com.velritra.jianao.ccmp.component;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.FBloodPressureV3_0Contract;
import com.velritra.jianao.ccmp.module.FBloodPressureV3_0Module_ProvideBloodInfoAdapterFactory;
import com.velritra.jianao.ccmp.module.FBloodPressureV3_0Module_ProvideBloodInfoListFactory;
import com.velritra.jianao.ccmp.module.FBloodPressureV3_0Module_ProvideDividerItemDecorationFactory;
import com.velritra.jianao.ccmp.module.FBloodPressureV3_0Module_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.FBloodPressureV3_0Module_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.presenter.FBloodPressureV3_0Presenter;
import com.velritra.jianao.ccmp.presenter.FBloodPressureV3_0Presenter_Factory;
import com.velritra.jianao.ui.adapter.BloodInfoAdapter;
import com.velritra.jianao.ui.fragment.BloodPressureV3_0Fragment;
import com.velritra.jianao.ui.fragment.BloodPressureV3_0Fragment_MembersInjector;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFBloodPressureV3_0Component implements FBloodPressureV3_0Component {
  // Each get goes back to the app component for the repository manager; nothing is cached here.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider pubModelProvider;

  private Provider<FBloodPressureV3_0Contract.View> viewProvider;

  // Kept as a raw Provider, which is why injection casts its value to List.
  private Provider provideBloodInfoListProvider;

  private Provider<BloodInfoAdapter> provideBloodInfoAdapterProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<FBloodPressureV3_0Presenter> fBloodPressureV3_0PresenterProvider;

  private Provider<BaseLinearLayoutManager> provideLayoutManagerProvider;

  private Provider<RelativeLayout.LayoutParams> provideLayoutParamsProvider;

  private Provider<DividerItemDecoration> provideDividerItemDecorationProvider;

  // Only Builder.build calls this, after both inputs have passed its null checks.
  private DaggerFBloodPressureV3_0Component(AppComponent appComponentParam,
      FBloodPressureV3_0Contract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static FBloodPressureV3_0Component.Builder builder() {
    return new Builder();
  }

  // Every create call copies the provider fields it is given, so a field must be assigned before
  // the factory that takes it. For example, the list provider is set before the adapter factory,
  // and the list and adapter providers before the presenter factory; if the presenter line came
  // first it would capture null for both.
  private void initialize(final AppComponent appComponentParam, final FBloodPressureV3_0Contract.View viewParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));
    // Every get on this provider returns the view supplied to the builder.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.provideBloodInfoListProvider = DoubleCheck.provider(FBloodPressureV3_0Module_ProvideBloodInfoListFactory.create());
    // The adapter is built from the same cached list that the presenter and fragment receive.
    this.provideBloodInfoAdapterProvider = DoubleCheck.provider(FBloodPressureV3_0Module_ProvideBloodInfoAdapterFactory.create(provideBloodInfoListProvider, viewProvider));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // Cached per component, so repeated inject calls share one presenter.
    this.fBloodPressureV3_0PresenterProvider = DoubleCheck.provider(FBloodPressureV3_0Presenter_Factory.create(pubModelProvider, viewProvider, provideBloodInfoListProvider, provideBloodInfoAdapterProvider, rxErrorHandlerProvider));
    this.provideLayoutManagerProvider = DoubleCheck.provider(FBloodPressureV3_0Module_ProvideLayoutManagerFactory.create(viewProvider));
    this.provideLayoutParamsProvider = DoubleCheck.provider(FBloodPressureV3_0Module_ProvideLayoutParamsFactory.create(viewProvider));
    // The layout manager, layout params and divider each depend only on the view and are cached
    // per component like the rest.
    this.provideDividerItemDecorationProvider = DoubleCheck.provider(FBloodPressureV3_0Module_ProvideDividerItemDecorationFactory.create(viewProvider));
  }

  @Override
  public void inject(BloodPressureV3_0Fragment fragment) {
    injectBloodPressureV3_0Fragment(fragment);
  }

  // The presenter is set first and the other members after it; each get returns the component's
  // single cached instance, so a second fragment injected by the same component receives the very
  // same objects.
  private BloodPressureV3_0Fragment injectBloodPressureV3_0Fragment(
      BloodPressureV3_0Fragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, fBloodPressureV3_0PresenterProvider.get());
    // Cast required because the list provider carries no type argument.
    BloodPressureV3_0Fragment_MembersInjector.injectBloodInfos(instance, (List) provideBloodInfoListProvider.get());
    BloodPressureV3_0Fragment_MembersInjector.injectMAdapter(instance, provideBloodInfoAdapterProvider.get());
    BloodPressureV3_0Fragment_MembersInjector.injectLinearLayoutManager(instance, provideLayoutManagerProvider.get());
    BloodPressureV3_0Fragment_MembersInjector.injectParams(instance, provideLayoutParamsProvider.get());
    BloodPressureV3_0Fragment_MembersInjector.injectDecoration(instance, provideDividerItemDecorationProvider.get());
    return instance;
  }

  // Holds the two required inputs; each setter rejects null right away with NullPointerException
  // and returns this for chaining.
  private static final class Builder implements FBloodPressureV3_0Component.Builder {
    private AppComponent appComponent;

    private FBloodPressureV3_0Contract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(FBloodPressureV3_0Contract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FBloodPressureV3_0Component build() {
      // Checks run view first, then app component, so with neither set the IllegalStateException
      // refers to the view.
      Preconditions.checkBuilderRequirement(view, FBloodPressureV3_0Contract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFBloodPressureV3_0Component(appComponent, view);
    }
  }

  // Wraps the app component's repositoryManager method as a Provider for the model factory.
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager stops here with a NullPointerException carrying this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Exposes the app component's rxErrorHandler as an uncached Provider for the presenter factory.
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // A null error handler likewise fails with NullPointerException here instead of reaching the
      // presenter.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
