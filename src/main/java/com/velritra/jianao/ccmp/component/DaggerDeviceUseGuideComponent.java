package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.DeviceUseGuideContract;
import com.velritra.jianao.ccmp.presenter.DeviceUseGuidePresenter;
import com.velritra.jianao.ccmp.presenter.DeviceUseGuidePresenter_Factory;
import com.velritra.jianao.ui.activity.DeviceUseGuideActivity;

/**
 * Component for DeviceUseGuideActivity. Its presenter takes only the public model and the view, so
 * no error-handler provider is built here.
 */
public final class DaggerDeviceUseGuideComponent implements DeviceUseGuideComponent {
  private s6.a_2 pubModelProvider;

  private s6.a_2 repositoryManagerProvider;

  private s6.a_2 viewProvider;

  private s6.a_2 deviceUseGuidePresenterProvider;

  private DaggerDeviceUseGuideComponent(k5.a_2 appComponentParam, DeviceUseGuideContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static DeviceUseGuideComponent.Builder builder() {
    return new Builder();
  }

  /**
   * pubModelProvider and viewProvider must be assigned before the presenter factory reads them. A
   * later assignment would not reach it.
   */
  private void initialize(final k5.a_2 appComponentParam, final DeviceUseGuideContract.View viewParam) {
    this.pubModelProvider =
        r6.a_2.b(
            PubModel_Factory.create(
                repositoryManagerProvider = new AppComponentRepositoryManager(appComponentParam)));

    this.viewProvider = r6.c_2.a(viewParam);
    this.deviceUseGuidePresenterProvider =
        r6.a_2.b(
            DeviceUseGuidePresenter_Factory.create(
                pubModelProvider,
                viewProvider));
  }

  @Override
  public void inject(DeviceUseGuideActivity activity) {
    injectDeviceUseGuideActivity(activity);
  }

  private DeviceUseGuideActivity injectDeviceUseGuideActivity(DeviceUseGuideActivity instance) {
    // The cast holds only while deviceUseGuidePresenterProvider is built from
    // DeviceUseGuidePresenter_Factory.
    com.jess.arms.base.b_2.a(instance, (DeviceUseGuidePresenter) deviceUseGuidePresenterProvider.get());
    return instance;
  }

  private static final class Builder implements DeviceUseGuideComponent.Builder {
    private DeviceUseGuideContract.View view;

    private k5.a_2 appComponent;

    @Override
    public DeviceUseGuideComponent build() {
      r6.d_2.a(view, DeviceUseGuideContract.View.class);
      r6.d_2.a(appComponent, k5.a_2.class);
      return new DaggerDeviceUseGuideComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(k5.a_2 appComponent) {
      this.appComponent = (k5.a_2) r6.d_2.b(appComponent);
      return this;
    }

    @Override
    public Builder view(DeviceUseGuideContract.View view) {
      this.view = (DeviceUseGuideContract.View) r6.d_2.b(view);
      return this;
    }
  }

  private static class AppComponentRepositoryManager implements s6.a_2 {
    private final k5.a_2 appComponent;

    AppComponentRepositoryManager(k5.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * appComponent.f() is read anew on every call.
     */
    @Override
    public q5.h_2 get() {
      return (q5.h_2) r6.d_2.c(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
