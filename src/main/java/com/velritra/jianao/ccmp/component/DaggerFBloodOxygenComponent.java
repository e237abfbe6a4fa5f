/*
 * Wires a blood-oxygen fragment to its presenter, list adapter, backing list and layout helpers
 * through Dagger providers. The builder takes an app component and a view, the constructor turns
 * them into a chain of providers, and inject hands the fragment its members. Most providers are
 * wrapped in DoubleCheck, so each object is made once on first request and then reused for the
 * life of this component instance. The list provider feeds the adapter, the presenter and the
 * fragment, so all three receive the same list object.
 */
package com.velritra.jianao.ccmp.component;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.FBloodOxygenContract;
import com.velritra.jianao.ccmp.module.FBloodOxygenModule_ProvideBloodOxygenAdapterFactory;
import com.velritra.jianao.ccmp.module.FBloodOxygenModule_ProvideBloodOxygenListFactory;
import com.velritra.jianao.ccmp.module.FBloodOxygenModule_ProvideDividerItemDecorationFactory;
import com.velritra.jianao.ccmp.module.FBloodOxygenModule_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.FBloodOxygenModule_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.presenter.FBloodOxygenPresenter;
import com.velritra.jianao.ccmp.presenter.FBloodOxygenPresenter_Factory;
import com.velritra.jianao.ui.adapter.BloodOxygenAdapter;
import com.velritra.jianao.ui.fragment.BloodOxygenFragment;
import com.velritra.jianao.ui.fragment.BloodOxygenFragment_MembersInjector;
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
public final class DaggerFBloodOxygenComponent implements FBloodOxygenComponent {
  // Not cached: each get asks the app component for its repository manager again.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider pubModelProvider;

  private Provider<FBloodOxygenContract.View> viewProvider;

  // Declared raw, so its value is cast to List where it is injected; the class-level warning
  // suppression covers this.
  private Provider provideBloodOxygenListProvider;

  private Provider<BloodOxygenAdapter> provideBloodOxygenAdapterProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<FBloodOxygenPresenter> fBloodOxygenPresenterProvider;

  private Provider<BaseLinearLayoutManager> provideLayoutManagerProvider;

  private Provider<RelativeLayout.LayoutParams> provideLayoutParamsProvider;

  private Provider<DividerItemDecoration> provideDividerItemDecorationProvider;

  // Reached only through Builder.build, which has already rejected a missing app component or
  // view.
  private DaggerFBloodOxygenComponent(AppComponent appComponentParam,
      FBloodOxygenContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static FBloodOxygenComponent.Builder builder() {
    return new Builder();
  }

  // Fields are assigned in dependency order because each factory takes the provider fields' values
  // at the moment it is created. The list must come before the adapter, and both before the
  // presenter; moving an assignment below its first use would pass null into that factory.
  private void initialize(final AppComponent appComponentParam, final FBloodOxygenContract.View viewParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    // One list per component instance; the adapter, the presenter and the fragment all get this
    // same object.
    this.provideBloodOxygenListProvider = DoubleCheck.provider(FBloodOxygenModule_ProvideBloodOxygenListFactory.create());
    this.provideBloodOxygenAdapterProvider = DoubleCheck.provider(FBloodOxygenModule_ProvideBloodOxygenAdapterFactory.create(provideBloodOxygenListProvider, viewProvider));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // Cached, so every fragment injected by this component gets the same presenter, built from the
    // cached model, list and adapter plus the app-level error handler.
    this.fBloodOxygenPresenterProvider = DoubleCheck.provider(FBloodOxygenPresenter_Factory.create(pubModelProvider, viewProvider, provideBloodOxygenListProvider, provideBloodOxygenAdapterProvider, rxErrorHandlerProvider));
    this.provideLayoutManagerProvider = DoubleCheck.provider(FBloodOxygenModule_ProvideLayoutManagerFactory.create(viewProvider));
    this.provideLayoutParamsProvider = DoubleCheck.provider(FBloodOxygenModule_ProvideLayoutParamsFactory.create(viewProvider));
    this.provideDividerItemDecorationProvider = DoubleCheck.provider(FBloodOxygenModule_ProvideDividerItemDecorationFactory.create(viewProvider));
  }

  @Override
  public void inject(BloodOxygenFragment fragment) {
    injectBloodOxygenFragment(fragment);
  }

  // The list, adapter, layout manager, layout params and divider are all cached, so calling inject
  // on two fragments with one component hands both the same instance of each.
  private BloodOxygenFragment injectBloodOxygenFragment(BloodOxygenFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, fBloodOxygenPresenterProvider.get());
    // The raw provider value is cast to List here to match the injector's parameter.
    BloodOxygenFragment_MembersInjector.injectBloodOxygenInfos(instance, (List) provideBloodOxygenListProvider.get());
    BloodOxygenFragment_MembersInjector.injectMAdapter(instance, provideBloodOxygenAdapterProvider.get());
    BloodOxygenFragment_MembersInjector.injectLinearLayoutManager(instance, provideLayoutManagerProvider.get());
    BloodOxygenFragment_MembersInjector.injectParams(instance, provideLayoutParamsProvider.get());
    BloodOxygenFragment_MembersInjector.injectDecoration(instance, provideDividerItemDecorationProvider.get());
    return instance;
  }

  // Both setters must be called before build; each throws NullPointerException at once on a null
  // argument, and calling a setter again replaces the earlier value.
  private static final class Builder implements FBloodOxygenComponent.Builder {
    private AppComponent appComponent;

    private FBloodOxygenContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(FBloodOxygenContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FBloodOxygenComponent build() {
      // The view is checked before the app component, so when both are unset the
      // IllegalStateException names the view.
      Preconditions.checkBuilderRequirement(view, FBloodOxygenContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFBloodOxygenComponent(appComponent, view);
    }
  }

  // Adapts the app component's repositoryManager method to a Provider so the model factory can
  // depend on it like any other binding.
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the app component throws NullPointerException with this message instead of
      // being passed on to the model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same kind of adapter for the error handler, which only the presenter factory takes; it is
  // likewise not cached.
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
