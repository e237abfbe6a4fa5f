package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.BoundDeviceContract;
import com.velritra.jianao.ccmp.presenter.BoundDevicePresenter;
import com.velritra.jianao.ccmp.presenter.BoundDevicePresenter_Factory;
import com.velritra.jianao.ui.activity.BoundDeviceActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for BoundDeviceActivity. The constructor is private, so instances come only from
 * Builder.build.
 */
public final class DaggerBoundDeviceComponent implements BoundDeviceComponent {
  private s6.a_2 pubModelProvider;

  private s6.a_2 repositoryManagerProvider;

  private s6.a_2 viewProvider;

  private s6.a_2 rxErrorHandlerProvider;

  private s6.a_2 boundDevicePresenterProvider;

  private DaggerBoundDeviceComponent(k5.a_2 appComponentParam, BoundDeviceContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static BoundDeviceComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory receives the provider fields' values at the moment its create call runs. A
   * provider must therefore be assigned before any factory that takes it; moving the presenter
   * line up would pass it null.
   */
  private void initialize(final k5.a_2 appComponentParam, final BoundDeviceContract.View viewParam) {
    this.pubModelProvider =
        r6.a_2.b(
            PubModel_Factory.create(
                repositoryManagerProvider = new AppComponentRepositoryManager(appComponentParam)));

    this.viewProvider = r6.c_2.a(viewParam);
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(appComponentParam);
    this.boundDevicePresenterProvider =
        r6.a_2.b(
            BoundDevicePresenter_Factory.create(
                pubModelProvider,
                viewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(BoundDeviceActivity activity) {
    injectBoundDeviceActivity(activity);
  }

  private BoundDeviceActivity injectBoundDeviceActivity(BoundDeviceActivity instance) {
    // The provider fields are typed s6.a_2, so a provider wired to the wrong factory fails here
    // with a ClassCastException at inject time rather than at compile time.
    com.jess.arms.base.b_2.a(instance, (BoundDevicePresenter) boundDevicePresenterProvider.get());
    return instance;
  }

  private static final class Builder implements BoundDeviceComponent.Builder {
    private BoundDeviceContract.View view;

    private k5.a_2 appComponent;

    @Override
    public BoundDeviceComponent build() {
      // This is the only path to the constructor. Both fields go through r6.d_2.a with their
      // expected type before they are used.
      r6.d_2.a(view, BoundDeviceContract.View.class);
      r6.d_2.a(appComponent, k5.a_2.class);
      return new DaggerBoundDeviceComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(k5.a_2 appComponent) {
      this.appComponent = (k5.a_2) r6.d_2.b(appComponent);
      return this;
    }

    @Override
    public Builder view(BoundDeviceContract.View view) {
      this.view = (BoundDeviceContract.View) r6.d_2.b(view);
      return this;
    }
  }

  private static class AppComponentRepositoryManager implements s6.a_2 {
    private final k5.a_2 appComponent;

    AppComponentRepositoryManager(k5.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * appComponent.f() is queried on every get call, not captured once at construction.
     */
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

    @Override
    public RxErrorHandler get() {
      return (RxErrorHandler) r6.d_2.c(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
