/*
 * Builds the smallest of these graphs for the device-use-guide screen. The Builder gathers an
 * AppComponent and a DeviceUseGuideContract.View and checks both before constructing. initialize
 * wraps a PubModel over the AppComponent's repository manager and then a DeviceUseGuidePresenter
 * over that model and the view, both cached. inject gives the presenter to a
 * DeviceUseGuideActivity. No error handler is pulled from the AppComponent here, unlike the
 * sibling screens.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.DeviceUseGuideContract;
import com.velritra.jianao.ccmp.presenter.DeviceUseGuidePresenter;
import com.velritra.jianao.ccmp.presenter.DeviceUseGuidePresenter_Factory;
import com.velritra.jianao.ui.activity.DeviceUseGuideActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerDeviceUseGuideComponent implements DeviceUseGuideComponent {
  private Provider pubModelProvider;

  private Provider repositoryManagerProvider;

  private Provider viewProvider;

  /**
   * DoubleCheck makes this presenter a single instance per component, created on the first get()
   * during inject.
   */
  private Provider deviceUseGuidePresenterProvider;

  private DaggerDeviceUseGuideComponent(AppComponent appComponentParam, DeviceUseGuideContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static DeviceUseGuideComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The model provider is assigned before the presenter factory takes it. Swapping the two
   * statements would pass that factory a null field.
   */
  private void initialize(final AppComponent appComponentParam, final DeviceUseGuideContract.View viewParam) {
    this.pubModelProvider =
        DoubleCheck.provider(
            PubModel_Factory.create(
                repositoryManagerProvider = new AppComponentRepositoryManager(appComponentParam)));

    // A constant provider that returns the exact view passed to the builder.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.deviceUseGuidePresenterProvider =
        DoubleCheck.provider(
            DeviceUseGuidePresenter_Factory.create(
                pubModelProvider,
                viewProvider));
  }

  @Override
  public void inject(DeviceUseGuideActivity activity) {
    injectDeviceUseGuideActivity(activity);
  }

  /**
   * Reusing one component for several inject calls gives every activity the same presenter.
   */
  private DeviceUseGuideActivity injectDeviceUseGuideActivity(DeviceUseGuideActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, (DeviceUseGuidePresenter) deviceUseGuidePresenterProvider.get());
    return instance;
  }

  /**
   * build() throws an IllegalStateException naming any input whose setter was not called. The
   * setters themselves throw a NullPointerException on null.
   */
  private static final class Builder implements DeviceUseGuideComponent.Builder {
    private DeviceUseGuideContract.View view;

    private AppComponent appComponent;

    @Override
    public DeviceUseGuideComponent build() {
      Preconditions.checkBuilderRequirement(view, DeviceUseGuideContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDeviceUseGuideComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = (AppComponent) Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(DeviceUseGuideContract.View view) {
      this.view = (DeviceUseGuideContract.View) Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Bridges the AppComponent's repository manager into the PubModel factory. A null result from
   * the AppComponent makes get() throw a NullPointerException with the given message.
   */
  private static class AppComponentRepositoryManager implements Provider {
    private final AppComponent appComponent;

    AppComponentRepositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * appComponent.repositoryManager() is read anew on every call.
     */
    @Override
    public IRepositoryManager get() {
      return (IRepositoryManager) Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
