/*
 * Wires and injects the dependencies of the browser screen. The Builder takes an AppComponent and
 * a BrowserContract.View and verifies both before construction. initialize then chains the
 * providers: the AppComponent's repository manager feeds a cached PubModel, and that model, the
 * view and the AppComponent's error handler feed a cached BrowserPresenter. inject places that
 * presenter into a BrowserActivity. Objects are created lazily on first get() and cached per
 * component instance.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.BrowserContract;
import com.velritra.jianao.ccmp.presenter.BrowserPresenter;
import com.velritra.jianao.ccmp.presenter.BrowserPresenter_Factory;
import com.velritra.jianao.ui.activity.BrowserActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerBrowserComponent implements BrowserComponent {
  private Provider pubModelProvider;

  private Provider repositoryManagerProvider;

  private Provider viewProvider;

  private Provider rxErrorHandlerProvider;

  /**
   * DoubleCheck caches the first presenter built, so repeated inject calls on one component share
   * it.
   */
  private Provider browserPresenterProvider;

  private DaggerBrowserComponent(AppComponent appComponentParam, BrowserContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static BrowserComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The model provider must be assigned before the presenter factory is created, since that
   * factory keeps whatever provider values it is passed at that moment.
   */
  private void initialize(final AppComponent appComponentParam, final BrowserContract.View viewParam) {
    this.pubModelProvider =
        DoubleCheck.provider(
            PubModel_Factory.create(
                repositoryManagerProvider = new AppComponentRepositoryManager(appComponentParam)));

    // A constant provider: each get() returns the exact view handed to the builder.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(appComponentParam);
    this.browserPresenterProvider =
        DoubleCheck.provider(
            BrowserPresenter_Factory.create(
                pubModelProvider,
                viewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(BrowserActivity activity) {
    injectBrowserActivity(activity);
  }

  /**
   * The raw Provider is cast to BrowserPresenter here, so get() on this cached provider builds the
   * presenter on the first inject only.
   */
  private BrowserActivity injectBrowserActivity(BrowserActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, (BrowserPresenter) browserPresenterProvider.get());
    return instance;
  }

  /**
   * build() throws an IllegalStateException for a setter that was never called. Each setter throws
   * a NullPointerException on a null argument, so both fields are non-null once set.
   */
  private static final class Builder implements BrowserComponent.Builder {
    private BrowserContract.View view;

    private AppComponent appComponent;

    @Override
    public BrowserComponent build() {
      Preconditions.checkBuilderRequirement(view, BrowserContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBrowserComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = (AppComponent) Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(BrowserContract.View view) {
      this.view = (BrowserContract.View) Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's repository manager for the PubModel factory. Each get() asks the
   * AppComponent again and throws a NullPointerException with the given message on null.
   */
  private static class AppComponentRepositoryManager implements Provider {
    private final AppComponent appComponent;

    AppComponentRepositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return (IRepositoryManager) Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentRxErrorHandler implements Provider {
    private final AppComponent appComponent;

    AppComponentRxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * appComponent.rxErrorHandler() is queried again on each call.
     */
    @Override
    public RxErrorHandler get() {
      return (RxErrorHandler) Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
