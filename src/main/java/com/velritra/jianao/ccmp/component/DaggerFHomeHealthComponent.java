/*
 * Builds and injects the dependencies of a HomeHealthFragment using Dagger. The Builder takes the
 * AppComponent and the fragment's view. initialize then chains providers from the repository
 * manager through PubModel to the presenter, and separately to the scene list, pager adapter and
 * scene enum list. inject copies those four objects into the fragment. Every provider except the
 * two that read from AppComponent is wrapped in DoubleCheck, so each object is made on its first
 * get() and then reused for the life of this component, including across repeated inject calls.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.FHomeHealthContract;
import com.velritra.jianao.ccmp.module.FHomeHealthModule_ProvideFragmentListFactory;
import com.velritra.jianao.ccmp.module.FHomeHealthModule_ProvideSceneEnumFactory;
import com.velritra.jianao.ccmp.module.FHomeHealthModule_ProvideScenePagerAdapterFactory;
import com.velritra.jianao.ccmp.presenter.FHomeHealthPresenter;
import com.velritra.jianao.ccmp.presenter.FHomeHealthPresenter_Factory;
import com.velritra.jianao.ui.adapter.ScenePagerAdapter;
import com.velritra.jianao.ui.fragment.HomeHealthFragment;
import com.velritra.jianao.ui.fragment.HomeHealthFragment_MembersInjector;

import java.util.List;

import javax.inject.Provider;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseFragment_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFHomeHealthComponent implements FHomeHealthComponent {
  // Providers whose result type isn't named here are raw, so injectHomeHealthFragment casts each
  // value back when it calls get().
  private Provider repositoryManagerProvider;

  private Provider pubModelProvider;

  private Provider<FHomeHealthContract.View> viewProvider;

  private Provider rxErrorHandlerProvider;

  private Provider fHomeHealthPresenterProvider;

  private Provider provideFragmentListProvider;

  private Provider<ScenePagerAdapter> provideScenePagerAdapterProvider;

  private Provider provideSceneEnumProvider;

  // Reached only through Builder.build(), which has already checked that both arguments were
  // supplied.
  private DaggerFHomeHealthComponent(AppComponent appComponentParam, FHomeHealthContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static FHomeHealthComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final FHomeHealthContract.View viewParam) {

    // This provider is not cached, so each get() asks the AppComponent again; it is read only
    // through PubModel_Factory, whose result DoubleCheck caches.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);

    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));

    // The view passed to the builder is the one object every view-dependent factory below
    // receives.
    this.viewProvider = InstanceFactory.create(viewParam);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);

    // Factories keep the provider references they are given at create time, so pubModelProvider,
    // viewProvider and rxErrorHandlerProvider must already be assigned above, or the factory would
    // hold null fields.
    this.fHomeHealthPresenterProvider = DoubleCheck.provider(FHomeHealthPresenter_Factory.create(pubModelProvider, viewProvider, rxErrorHandlerProvider));

    // This one cached list is passed both to the adapter factory below and to injectScenes, so the
    // fragment and its pager adapter hold the same List object.
    this.provideFragmentListProvider = DoubleCheck.provider(FHomeHealthModule_ProvideFragmentListFactory.create());

    this.provideScenePagerAdapterProvider = DoubleCheck.provider(FHomeHealthModule_ProvideScenePagerAdapterFactory.create(viewProvider, provideFragmentListProvider));

    this.provideSceneEnumProvider = DoubleCheck.provider(FHomeHealthModule_ProvideSceneEnumFactory.create(viewProvider));
  }

  // Sets the presenter through the base-fragment injector first, then the fragment's own fields;
  // since every get() here returns a cached instance, a second inject on the same component
  // receives identical objects.
  private HomeHealthFragment injectHomeHealthFragment(HomeHealthFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, (FHomeHealthPresenter) fHomeHealthPresenterProvider.get());
    HomeHealthFragment_MembersInjector.injectScenes(instance, (List) provideFragmentListProvider.get());
    HomeHealthFragment_MembersInjector.injectAdapter(instance, provideScenePagerAdapterProvider.get());
    HomeHealthFragment_MembersInjector.injectSceneEnums(instance, (List) provideSceneEnumProvider.get());
    return instance;
  }

  @Override
  public void inject(HomeHealthFragment homeHealthFragment) {
    injectHomeHealthFragment(homeHealthFragment);
  }

  private static final class Builder implements FHomeHealthComponent.Builder {
    private AppComponent appComponent;

    private FHomeHealthContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull rejects null at the setter, so build() only has to catch setters that were
      // never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(FHomeHealthContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FHomeHealthComponent build() {
      // Throws IllegalStateException naming the missing type if view or appComponent was never
      // set, with view checked first.
      Preconditions.checkBuilderRequirement(view, FHomeHealthContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFHomeHealthComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent fails here with this message, rather than reaching PubModel
      // as null.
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
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
