/*
 * Injects a Scene2AddDeviceFragment using Dagger. The Builder collects the AppComponent and the
 * fragment's view. initialize chains the repository manager into PubModel and then into the
 * presenter. inject sets only the presenter on the fragment. PubModel and the presenter are cached
 * with DoubleCheck, so repeated inject calls on one component hand out the same presenter.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.FScene2AddDeviceContract;
import com.velritra.jianao.ccmp.presenter.FScene2AddDevicePresenter;
import com.velritra.jianao.ccmp.presenter.FScene2AddDevicePresenter_Factory;
import com.velritra.jianao.ui.fragment.Scene2AddDeviceFragment;

import javax.inject.Provider;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.base.BaseFragment_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFScene2AddDeviceComponent implements FScene2AddDeviceComponent {
  // Raw provider fields; the presenter value is cast back when it is read.
  private Provider repositoryManagerProvider;

  private Provider pubModelProvider;

  private Provider<FScene2AddDeviceContract.View> viewProvider;

  private Provider fScene2AddDevicePresenterProvider;

  private DaggerFScene2AddDeviceComponent(AppComponent appComponentParam, FScene2AddDeviceContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static FScene2AddDeviceComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final FScene2AddDeviceContract.View viewParam) {

    // This provider is not cached, so every get() asks the AppComponent again; only
    // PubModel_Factory reads it, and its product is cached.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);

    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(viewParam);

    // The factory captures pubModelProvider and viewProvider as they are now, so both must already
    // be assigned above.
    this.fScene2AddDevicePresenterProvider = DoubleCheck.provider(FScene2AddDevicePresenter_Factory.create(pubModelProvider, viewProvider));
  }

  private Scene2AddDeviceFragment injectScene2AddDeviceFragment(Scene2AddDeviceFragment instance) {
    // The first call builds PubModel and then the presenter; later calls reuse both.
    BaseFragment_MembersInjector.injectMPresenter(instance, (FScene2AddDevicePresenter) fScene2AddDevicePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(Scene2AddDeviceFragment scene2AddDeviceFragment) {
    injectScene2AddDeviceFragment(scene2AddDeviceFragment);
  }

  private static final class Builder implements FScene2AddDeviceComponent.Builder {
    private AppComponent appComponent;

    private FScene2AddDeviceContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected right away.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(FScene2AddDeviceContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FScene2AddDeviceComponent build() {
      // Throws IllegalStateException if view or appComponent was never set, with view checked
      // first.
      Preconditions.checkBuilderRequirement(view, FScene2AddDeviceContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFScene2AddDeviceComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager from the AppComponent fails here with this message, rather than
      // reaching PubModel.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
