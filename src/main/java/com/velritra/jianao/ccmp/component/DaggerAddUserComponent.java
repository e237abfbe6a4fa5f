/*
 * Wires AddUserActivity to its presenter, the only object this component injects. The builder
 * needs both the view and the AppComponent. The constructor links an uncached repository-manager
 * adapter, a cached PubModel, the fixed view and an uncached error-handler adapter into one cached
 * presenter. inject() then writes that presenter into the base activity's mPresenter field.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.AddUserContract;
import com.velritra.jianao.ccmp.presenter.AddUserPresenter;
import com.velritra.jianao.ccmp.presenter.AddUserPresenter_Factory;
import com.velritra.jianao.ui.activity.AddUserActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAddUserComponent implements AddUserComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Raw Provider that holds the cached PubModel. In this class it feeds only the presenter
   * factory.
   */
  private Provider pubModelProvider;

  private Provider<AddUserContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AddUserPresenter> addUserPresenterProvider;

  private DaggerAddUserComponent(AppComponent appComponentParam, AddUserContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static AddUserComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The presenter line must stay last because it captures the three providers assigned above it.
   * If it ran earlier, it would receive null fields.
   */
  private void initialize(final AppComponent appComponentParam, final AddUserContract.View viewParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // DoubleCheck keeps one presenter per component instance, created on the first get() and
    // returned unchanged after that.
    this.addUserPresenterProvider = DoubleCheck.provider(AddUserPresenter_Factory.create(pubModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  /**
   * The returned instance is not used by inject(). Only the field assignment matters.
   */
  private AddUserActivity injectAddUserActivity(AddUserActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, addUserPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(AddUserActivity activity) {
    injectAddUserActivity(activity);
  }

  private static final class Builder implements AddUserComponent.Builder {
    private AppComponent appComponent;

    private AddUserContract.View view;

    private Builder() {
    }

    @Override
    public AddUserComponent.Builder view(AddUserContract.View view) {
      // Null is rejected at once with a NullPointerException. A repeated call overwrites the
      // stored view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AddUserComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AddUserComponent build() {
      // A missing view or appComponent makes build() throw an IllegalStateException naming the
      // type that was never supplied.
      Preconditions.checkBuilderRequirement(view, AddUserContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAddUserComponent(appComponent, view);
    }
  }

  /**
   * Fetches the repository manager from the AppComponent on each get(), with no caching, and turns
   * a null result into a NullPointerException.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fetches the RxErrorHandler the same way: a fresh lookup on each get(), and null is refused.
   */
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
