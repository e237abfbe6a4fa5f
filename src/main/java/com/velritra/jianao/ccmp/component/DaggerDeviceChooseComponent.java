/*
 * Wires the device-choose screen and injects a DeviceChooseActivity. The Builder requires an
 * AppComponent and a DeviceChooseContract.View. initialize chains cached providers: a PubModel
 * over the AppComponent's repository manager, a device list, an adapter made from that list and
 * the view, and a presenter fed by the model, the view, the list, the adapter and the
 * AppComponent's error handler. It also wires a layout manager and layout params built from the
 * view. On inject the activity receives the presenter, the adapter, the layout manager and the
 * params, and the cache makes the adapter the same instance the presenter holds.
 */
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
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerDeviceChooseComponent implements DeviceChooseComponent {
  private Provider pubModelProvider;

  private Provider repositoryManagerProvider;

  private Provider viewProvider;

  /**
   * Cached list shared by the adapter factory and the presenter factory, so both work on one List
   * object. The activity does not receive it directly.
   */
  private Provider provideMyDeviceListProvider;

  /**
   * Cached, so the MyDeviceAdapter injected into the activity is the one given to the presenter.
   */
  private Provider provideDeviceChooseAdapterProvider;

  private Provider rxErrorHandlerProvider;

  private Provider deviceChoosePresenterProvider;

  /**
   * Both view-based providers are cached and are first built during injection.
   */
  private Provider provideLayoutManagerProvider;

  private Provider provideLayoutParamsProvider;

  private DaggerDeviceChooseComponent(AppComponent appComponentParam, DeviceChooseContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static DeviceChooseComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the factories that take them: the list before the adapter, and
   * the model, list, adapter and error handler before the presenter. A factory created earlier
   * would capture a null field.
   */
  private void initialize(final AppComponent appComponentParam, final DeviceChooseContract.View viewParam) {
    this.pubModelProvider =
        DoubleCheck.provider(
            PubModel_Factory.create(
                repositoryManagerProvider = new AppComponentRepositoryManager(appComponentParam)));

    this.viewProvider = InstanceFactory.create(viewParam);
    // The list factory needs no inputs.
    this.provideMyDeviceListProvider =
        DoubleCheck.provider(DeviceChooseModule_ProvideMyDeviceListFactory.create());
    this.provideDeviceChooseAdapterProvider =
        DoubleCheck.provider(
            DeviceChooseModule_ProvideDeviceChooseAdapterFactory.create(
                provideMyDeviceListProvider, viewProvider));

    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(appComponentParam);
    this.deviceChoosePresenterProvider =
        DoubleCheck.provider(
            DeviceChoosePresenter_Factory.create(
                pubModelProvider,
                viewProvider,
                provideMyDeviceListProvider,
                provideDeviceChooseAdapterProvider,
                rxErrorHandlerProvider));

    // Placed after the presenter because nothing else here depends on these two providers.
    this.provideLayoutManagerProvider =
        DoubleCheck.provider(DeviceChooseModule_ProvideLayoutManagerFactory.create(viewProvider));
    this.provideLayoutParamsProvider =
        DoubleCheck.provider(DeviceChooseModule_ProvideLayoutParamsFactory.create(viewProvider));
  }

  @Override
  public void inject(DeviceChooseActivity activity) {
    injectDeviceChooseActivity(activity);
  }

  private DeviceChooseActivity injectDeviceChooseActivity(DeviceChooseActivity instance) {
    // After the presenter is fetched, the adapter get() returns the cached instance if the
    // presenter's construction already created it, or creates it now; either way only one exists
    // per component.
    BaseActivity_MembersInjector.injectMPresenter(instance, (DeviceChoosePresenter) deviceChoosePresenterProvider.get());
    DeviceChooseActivity_MembersInjector.injectMAdapter(instance, (MyDeviceAdapter) provideDeviceChooseAdapterProvider.get());
    // Casts the raw provider results to the activity's field types. Both objects are created on
    // the first inject and reused on any later one.
    DeviceChooseActivity_MembersInjector.injectLinearLayoutManager(instance, (BaseLinearLayoutManager) provideLayoutManagerProvider.get());
    DeviceChooseActivity_MembersInjector.injectParams(instance, (RelativeLayout.LayoutParams) provideLayoutParamsProvider.get());
    return instance;
  }

  /**
   * Setters fail with a NullPointerException on null. build() fails with an IllegalStateException
   * naming any type whose setter was never called.
   */
  private static final class Builder implements DeviceChooseComponent.Builder {
    private DeviceChooseContract.View view;

    private AppComponent appComponent;

    @Override
    public DeviceChooseComponent build() {
      Preconditions.checkBuilderRequirement(view, DeviceChooseContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDeviceChooseComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = (AppComponent) Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(DeviceChooseContract.View view) {
      this.view = (DeviceChooseContract.View) Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's repository manager. It is uncached, so each get() asks again and
   * throws a NullPointerException with the given message on a null result.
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

  /**
   * Adapts the AppComponent's error handler the same way, with the same null check on every get().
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
