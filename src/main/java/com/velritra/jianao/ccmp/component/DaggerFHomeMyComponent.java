/*
 * Injects a HomeMyFragment using Dagger. The Builder collects the AppComponent and the fragment's
 * view. initialize links the repository manager to PubModel and then to the presenter. inject sets
 * only the presenter. PubModel and the presenter are cached with DoubleCheck, so each is built
 * once per component on the first inject.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.FHomeMyContract;
import com.velritra.jianao.ccmp.presenter.FHomeMyPresenter;
import com.velritra.jianao.ccmp.presenter.FHomeMyPresenter_Factory;
import com.velritra.jianao.ui.fragment.HomeMyFragment;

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
public final class DaggerFHomeMyComponent implements FHomeMyComponent {
  // Raw provider fields; the presenter is cast back to FHomeMyPresenter where it is read.
  private Provider repositoryManagerProvider;

  private Provider pubModelProvider;

  private Provider<FHomeMyContract.View> viewProvider;

  private Provider fHomeMyPresenterProvider;

  private DaggerFHomeMyComponent(AppComponent appComponentParam, FHomeMyContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static FHomeMyComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final FHomeMyContract.View viewParam) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);

    // PubModel is created once, and that first get() is what reads the repository manager from the
    // AppComponent.
    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(viewParam);

    // Must follow the pubModelProvider and viewProvider assignments, because the factory stores
    // those references when it is created.
    this.fHomeMyPresenterProvider = DoubleCheck.provider(FHomeMyPresenter_Factory.create(pubModelProvider, viewProvider));
  }

  private HomeMyFragment injectHomeMyFragment(HomeMyFragment instance) {
    // Only the base presenter field is filled; on the first call this builds PubModel and then the
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, (FHomeMyPresenter) fHomeMyPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(HomeMyFragment homeMyFragment) {
    injectHomeMyFragment(homeMyFragment);
  }

  private static final class Builder implements FHomeMyComponent.Builder {
    private AppComponent appComponent;

    private FHomeMyContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here immediately, instead of at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(FHomeMyContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FHomeMyComponent build() {
      // Throws IllegalStateException if either setter was skipped; view is checked before
      // appComponent.
      Preconditions.checkBuilderRequirement(view, FHomeMyContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFHomeMyComponent(appComponent, view);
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
}
