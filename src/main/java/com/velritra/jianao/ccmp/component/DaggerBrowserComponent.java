package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.BrowserContract;
import com.velritra.jianao.ccmp.presenter.BrowserPresenter;
import com.velritra.jianao.ccmp.presenter.BrowserPresenter_Factory;
import com.velritra.jianao.ui.activity.BrowserActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for BrowserActivity. The public model, the view and the error handler all feed one
 * presenter provider.
 */
public final class DaggerBrowserComponent implements BrowserComponent {
  private s6.a_2 pubModelProvider;

  private s6.a_2 repositoryManagerProvider;

  private s6.a_2 viewProvider;

  private s6.a_2 rxErrorHandlerProvider;

  private s6.a_2 browserPresenterProvider;

  private DaggerBrowserComponent(k5.a_2 appComponentParam, BrowserContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  /**
   * Every call returns a new Builder. Every build makes a component with its own provider objects,
   * so nothing is shared between components.
   */
  public static BrowserComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Factories copy field values when create runs. pubModelProvider, viewProvider and
   * rxErrorHandlerProvider must all be set before the presenter factory line.
   */
  private void initialize(final k5.a_2 appComponentParam, final BrowserContract.View viewParam) {
    this.pubModelProvider =
        r6.a_2.b(
            PubModel_Factory.create(
                repositoryManagerProvider = new AppComponentRepositoryManager(appComponentParam)));

    this.viewProvider = r6.c_2.a(viewParam);
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(appComponentParam);
    this.browserPresenterProvider =
        r6.a_2.b(
            BrowserPresenter_Factory.create(
                pubModelProvider,
                viewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(BrowserActivity activity) {
    injectBrowserActivity(activity);
  }

  private BrowserActivity injectBrowserActivity(BrowserActivity instance) {
    // If this cast fails, browserPresenterProvider was wired to a different factory.
    com.jess.arms.base.b_2.a(instance, (BrowserPresenter) browserPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements BrowserComponent.Builder {
    private BrowserContract.View view;

    private k5.a_2 appComponent;

    @Override
    public BrowserComponent build() {
      r6.d_2.a(view, BrowserContract.View.class);
      r6.d_2.a(appComponent, k5.a_2.class);
      return new DaggerBrowserComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(k5.a_2 appComponent) {
      this.appComponent = (k5.a_2) r6.d_2.b(appComponent);
      return this;
    }

    @Override
    public Builder view(BrowserContract.View view) {
      this.view = (BrowserContract.View) r6.d_2.b(view);
      return this;
    }
  }

  private static class AppComponentRepositoryManager implements s6.a_2 {
    private final k5.a_2 appComponent;

    AppComponentRepositoryManager(k5.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public q5.h_2 get() {
      return (q5.h_2) r6.d_2.c(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentRxErrorHandler implements s6.a_2 {
    private final k5.a_2 appComponent;

    AppComponentRxErrorHandler(k5.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * appComponent.a() is queried again on each call.
     */
    @Override
    public RxErrorHandler get() {
      return (RxErrorHandler) r6.d_2.c(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
