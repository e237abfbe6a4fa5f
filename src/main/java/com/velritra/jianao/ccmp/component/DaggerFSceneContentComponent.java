/*
 * Injects a SceneContentFragment using Dagger. The Builder takes the AppComponent and the
 * fragment's view. initialize builds a presenter from PubModel, the view and the error handler. It
 * also builds a device list from the view and a pager adapter over that list. inject sets the
 * presenter, the device list and the adapter on the fragment. All providers except the two
 * AppComponent readers are cached with DoubleCheck, so each object is built once per component.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.FSceneContentContract;
import com.velritra.jianao.ccmp.module.FSceneContentModule_ProvideFragmentListFactory;
import com.velritra.jianao.ccmp.module.FSceneContentModule_ProvideSceneContentPagerAdapterFactory;
import com.velritra.jianao.ccmp.presenter.FSceneContentPresenter;
import com.velritra.jianao.ccmp.presenter.FSceneContentPresenter_Factory;
import com.velritra.jianao.ui.adapter.SceneContentPagerAdapter;
import com.velritra.jianao.ui.fragment.SceneContentFragment;
import com.velritra.jianao.ui.fragment.SceneContentFragment_MembersInjector;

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
public final class DaggerFSceneContentComponent implements FSceneContentComponent {
  // Raw providers; the presenter and the list are cast back where they are read.
  private Provider repositoryManagerProvider;

  private Provider pubModelProvider;

  private Provider<FSceneContentContract.View> viewProvider;

  private Provider rxErrorHandlerProvider;

  private Provider fSceneContentPresenterProvider;

  private Provider provideFragmentListProvider;

  private Provider<SceneContentPagerAdapter> provideSceneContentPagerAdapterProvider;

  private DaggerFSceneContentComponent(AppComponent appComponentParam, FSceneContentContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static FSceneContentComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final FSceneContentContract.View viewParam) {

    // Not cached; each get() re-queries the AppComponent, but it is only read through the cached
    // PubModel provider.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);

    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(viewParam);

    // Not cached either; it is read when the presenter factory runs, which DoubleCheck limits to
    // once.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);

    // Must come after the three providers it takes are assigned, because the factory stores those
    // references when it is created.
    this.fSceneContentPresenterProvider = DoubleCheck.provider(FSceneContentPresenter_Factory.create(pubModelProvider, viewProvider, rxErrorHandlerProvider));

    // This list is built from the view and cached, so the same List object reaches both the
    // adapter factory below and the fragment's injectDevices.
    this.provideFragmentListProvider = DoubleCheck.provider(FSceneContentModule_ProvideFragmentListFactory.create(viewProvider));

    // The adapter receives the cached list provider, so the adapter and the fragment's devices
    // field refer to one list.
    this.provideSceneContentPagerAdapterProvider = DoubleCheck.provider(FSceneContentModule_ProvideSceneContentPagerAdapterFactory.create(viewProvider, provideFragmentListProvider));
  }

  private SceneContentFragment injectSceneContentFragment(SceneContentFragment instance) {
    // The presenter is set first; on the first call the list is then built when injectDevices
    // runs, and the adapter reuses that cached list.
    BaseFragment_MembersInjector.injectMPresenter(instance, (FSceneContentPresenter) fSceneContentPresenterProvider.get());
    SceneContentFragment_MembersInjector.injectDevices(instance, (List) provideFragmentListProvider.get());
    SceneContentFragment_MembersInjector.injectAdapter(instance, provideSceneContentPagerAdapterProvider.get());
    return instance;
  }

  @Override
  public void inject(SceneContentFragment sceneContentFragment) {
    injectSceneContentFragment(sceneContentFragment);
  }

  private static final class Builder implements FSceneContentComponent.Builder {
    private AppComponent appComponent;

    private FSceneContentContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(FSceneContentContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FSceneContentComponent build() {
      // Throws IllegalStateException if either required input was never set; the setters already
      // reject null.
      Preconditions.checkBuilderRequirement(view, FSceneContentContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFSceneContentComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager from the AppComponent fails here with this message.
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
      // A null error handler from the AppComponent fails here, before it reaches the presenter.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
