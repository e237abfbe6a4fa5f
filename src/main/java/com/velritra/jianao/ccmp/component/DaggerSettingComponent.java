/*
 * Builds the dependency graph for the settings screen and fills the presenter field of a
 * SettingActivity. A caller goes through builder(), supplies both the view and the AppComponent,
 * then calls build() and inject(). The constructor wires all four providers once. The presenter
 * and its PubModel are created lazily on the first inject and reused afterwards.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.SettingContract;
import com.velritra.jianao.ccmp.presenter.SettingPresenter;
import com.velritra.jianao.ccmp.presenter.SettingPresenter_Factory;
import com.velritra.jianao.ui.activity.SettingActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingComponent implements SettingComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider pubModelProvider;

  private Provider<SettingContract.View> viewProvider;

  private Provider<SettingPresenter> settingPresenterProvider;

  public static SettingComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory keeps the provider fields passed to it. A provider must
   * therefore be assigned before a later line hands it on. Swapping the PubModel and presenter
   * lines would pass a null provider into the presenter factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final SettingContract.View viewParam) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponentParam);
    this.pubModelProvider =
        DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));
    // InstanceFactory hands back the given view on each get(). The builder has already rejected a
    // null view.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.settingPresenterProvider =
        DoubleCheck.provider(SettingPresenter_Factory.create(pubModelProvider, viewProvider));
  }

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    // Because settingPresenterProvider is wrapped in DoubleCheck, calling inject twice, or on two
    // activities, gives the same presenter instance from this component.
    BaseActivity_MembersInjector.injectMPresenter(instance, settingPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(SettingActivity activity) {
    injectSettingActivity(activity);
  }

  private DaggerSettingComponent(AppComponent appComponentParam, SettingContract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // The repository manager is asked of the AppComponent on each get() rather than stored. A
      // null result throws NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements SettingComponent.Builder {
    private SettingContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(SettingContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SettingComponent build() {
      // build() throws IllegalStateException if either setter was never called. The setters
      // themselves already throw on a null argument, and a later setter call overwrites an earlier
      // value.
      Preconditions.checkBuilderRequirement(view, SettingContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSettingComponent(appComponent, view);
    }
  }
}
