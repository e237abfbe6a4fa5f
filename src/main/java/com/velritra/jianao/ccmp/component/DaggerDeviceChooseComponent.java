package com.velritra.jianao.ccmp.component;

import android.widget.RelativeLayout;

import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.DeviceChooseContract;
import com.velritra.jianao.ccmp.module.DeviceChooseModule_ProvideDeviceChooseAdapterFactory;
import com.velritra.jianao.ccmp.module.DeviceChooseModule_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.DeviceChooseModule_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.module.DeviceChooseModule_ProvideMyDeviceListFactory;
import com.velritra.jianao.ccmp.presenter.DeviceChoosePresenter;
import com.velritra.jianao.ccmp.presenter.DeviceChoosePresenter_Factory;
import com.velritra.jianao.ui.activity.DeviceChooseActivity;
import com.velritra.jianao.ui.activity.DeviceChooseActivity_MembersInjector;
import com.velritra.jianao.ui.adapter.MyDeviceAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for DeviceChooseActivity. It is wired like the cloud-save component but has no divider
 * decoration provider.
 */
public final class DaggerDeviceChooseComponent implements DeviceChooseComponent {
  private s6.a_2 pubModelProvider;

  private s6.a_2 repositoryManagerProvider;

  private s6.a_2 viewProvider;

  private s6.a_2 provideMyDeviceListProvider;

  private s6.a_2 provideDeviceChooseAdapterProvider;

  private s6.a_2 rxErrorHandlerProvider;

  private s6.a_2 deviceChoosePresenterProvider;

  private s6.a_2 provideLayoutManagerProvider;

  private s6.a_2 provideLayoutParamsProvider;

  private DaggerDeviceChooseComponent(k5.a_2 appComponentParam, DeviceChooseContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static DeviceChooseComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory copies the provider fields as they stand when create runs. The device list,
   * adapter, error handler and view providers must be assigned before the presenter factory reads
   * them.
   */
  private void initialize(final k5.a_2 appComponentParam, final DeviceChooseContract.View viewParam) {
    this.pubModelProvider =
        r6.a_2.b(
            PubModel_Factory.create(
                repositoryManagerProvider = new AppComponentRepositoryManager(appComponentParam)));

    this.viewProvider = r6.c_2.a(viewParam);
    // The device list provider feeds only the adapter and presenter factories. Unlike the
    // cloud-save component, the activity is never injected with the list itself.
    this.provideMyDeviceListProvider =
        r6.a_2.b(DeviceChooseModule_ProvideMyDeviceListFactory.create());
    this.provideDeviceChooseAdapterProvider =
        r6.a_2.b(
            DeviceChooseModule_ProvideDeviceChooseAdapterFactory.create(
                provideMyDeviceListProvider, viewProvider));

    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(appComponentParam);
    this.deviceChoosePresenterProvider =
        r6.a_2.b(
            DeviceChoosePresenter_Factory.create(
                pubModelProvider,
                viewProvider,
                provideMyDeviceListProvider,
                provideDeviceChooseAdapterProvider,
                rxErrorHandlerProvider));

    // These depend only on viewProvider, so their position after the presenter is free.
    this.provideLayoutManagerProvider =
        r6.a_2.b(DeviceChooseModule_ProvideLayoutManagerFactory.create(viewProvider));
    this.provideLayoutParamsProvider =
        r6.a_2.b(DeviceChooseModule_ProvideLayoutParamsFactory.create(viewProvider));
  }

  @Override
  public void inject(DeviceChooseActivity activity) {
    injectDeviceChooseActivity(activity);
  }

  private DeviceChooseActivity injectDeviceChooseActivity(DeviceChooseActivity instance) {
    // The casts rely on each field holding the provider its factory built; a mismatch surfaces as
    // a ClassCastException during inject.
    com.jess.arms.base.b_2.a(instance, (DeviceChoosePresenter) deviceChoosePresenterProvider.get());
    DeviceChooseActivity_MembersInjector.injectMAdapter(instance, (MyDeviceAdapter) provideDeviceChooseAdapterProvider.get());
    DeviceChooseActivity_MembersInjector.injectLinearLayoutManager(instance, (BaseLinearLayoutManager) provideLayoutManagerProvider.get());
    DeviceChooseActivity_MembersInjector.injectParams(instance, (RelativeLayout.LayoutParams) provideLayoutParamsProvider.get());
    return instance;
  }

  private static final class Builder implements DeviceChooseComponent.Builder {
    private DeviceChooseContract.View view;

    private k5.a_2 appComponent;

    @Override
    public DeviceChooseComponent build() {
      r6.d_2.a(view, DeviceChooseContract.View.class);
      r6.d_2.a(appComponent, k5.a_2.class);
      return new DaggerDeviceChooseComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(k5.a_2 appComponent) {
      this.appComponent = (k5.a_2) r6.d_2.b(appComponent);
      return this;
    }

    @Override
    public Builder view(DeviceChooseContract.View view) {
      // The setters return this so calls can be chained before build.
      this.view = (DeviceChooseContract.View) r6.d_2.b(view);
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

    @Override
    public RxErrorHandler get() {
      return (RxErrorHandler) r6.d_2.c(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
