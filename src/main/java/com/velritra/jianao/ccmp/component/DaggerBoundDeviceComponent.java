/*
 * Builds the object graph for the bound-device screen and injects it into a BoundDeviceActivity. A
 * Builder collects an AppComponent and the screen's view, and build() checks both before calling
 * the constructor, which wires the providers once. The repository manager and error handler come
 * from the AppComponent. The repository manager feeds a cached PubModel, and the model, the view
 * and the error handler feed a cached BoundDevicePresenter. Wiring creates nothing; each object is
 * made on its first get() and the cached ones are reused for the life of this component.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.BoundDeviceContract;
import com.velritra.jianao.ccmp.presenter.BoundDevicePresenter;
import com.velritra.jianao.ccmp.presenter.BoundDevicePresenter_Factory;
import com.velritra.jianao.ui.activity.BoundDeviceActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerBoundDeviceComponent implements BoundDeviceComponent {
  /**
   * Wrapped in DoubleCheck, so the first get() makes the model and every later get() on this
   * component returns that same instance, including the one the presenter factory pulls.
   */
  private Provider pubModelProvider;

  private Provider repositoryManagerProvider;

  private Provider viewProvider;

  private Provider rxErrorHandlerProvider;

  /**
   * Cached like the model, so one component yields one presenter no matter how often it is asked
   * for.
   */
  private Provider boundDevicePresenterProvider;

  private DaggerBoundDeviceComponent(AppComponent appComponentParam, BoundDeviceContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static BoundDeviceComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory takes the provider reference it is given at create time. If
   * the presenter block ran before the model block, the presenter factory would receive a
   * still-null pubModelProvider field.
   */
  private void initialize(final AppComponent appComponentParam, final BoundDeviceContract.View viewParam) {
    this.pubModelProvider =
        DoubleCheck.provider(
            PubModel_Factory.create(
                repositoryManagerProvider = new AppComponentRepositoryManager(appComponentParam)));

    // The view given to the builder becomes a constant provider, so every consumer receives that
    // exact object.
    this.viewProvider = InstanceFactory.create(viewParam);
    // Not wrapped in DoubleCheck, so every get() asks the AppComponent again.
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(appComponentParam);
    this.boundDevicePresenterProvider =
        DoubleCheck.provider(
            BoundDevicePresenter_Factory.create(
                pubModelProvider,
                viewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(BoundDeviceActivity activity) {
    injectBoundDeviceActivity(activity);
  }

  /**
   * Calling inject on two activities with the same component hands both the same presenter,
   * because the provider caches it. A fresh presenter needs a fresh component.
   */
  private BoundDeviceActivity injectBoundDeviceActivity(BoundDeviceActivity instance) {
    // The provider fields are typed Provider, so a provider wired to the wrong factory fails here
    // with a ClassCastException at inject time rather than at compile time.
    BaseActivity_MembersInjector.injectMPresenter(instance, (BoundDevicePresenter) boundDevicePresenterProvider.get());
    return instance;
  }

  /**
   * Setters reject null at once with a NullPointerException, while build() throws an
   * IllegalStateException naming the type whose setter was never called.
   */
  private static final class Builder implements BoundDeviceComponent.Builder {
    private BoundDeviceContract.View view;

    private AppComponent appComponent;

    @Override
    public BoundDeviceComponent build() {
      // This is the only path to the constructor. Both fields go through Preconditions.checkBuilderRequirement with their
      // expected type before they are used.
      Preconditions.checkBuilderRequirement(view, BoundDeviceContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBoundDeviceComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = (AppComponent) Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(BoundDeviceContract.View view) {
      this.view = (BoundDeviceContract.View) Preconditions.checkNotNull(view);
      return this;
    }
  }

  private static class AppComponentRepositoryManager implements Provider {
    private final AppComponent appComponent;

    AppComponentRepositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * appComponent.repositoryManager() is queried on every get call, not captured once at construction.
     */
    @Override
    public IRepositoryManager get() {
      return (IRepositoryManager) Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Exposes the AppComponent's error handler as a Provider. get() throws a NullPointerException
   * with the given message if the AppComponent returns null.
   */
  private static class AppComponentRxErrorHandler implements Provider {
    private final AppComponent appComponent;

    AppComponentRxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return (RxErrorHandler) Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
