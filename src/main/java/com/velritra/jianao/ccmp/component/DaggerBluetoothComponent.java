/*
 * Wires BluetoothActivity to its presenter, list adapter, layout manager and layout params. The
 * builder collects the view and the AppComponent, the constructor builds every provider once, and
 * inject() writes four fields on the activity. The device list, MAC list and adapter are each
 * cached per component and shared. The adapter the presenter receives is the same object placed in
 * the activity's mAdapter, and the device list is shared between presenter and adapter. Layout
 * manager and params are built from the view alone. A new component produces new instances of all
 * of these.
 */
package com.velritra.jianao.ccmp.component;

import android.widget.RelativeLayout;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.BluetoothContract;
import com.velritra.jianao.ccmp.module.BluetoothModule_ProvideBluetoothAdapterFactory;
import com.velritra.jianao.ccmp.module.BluetoothModule_ProvideBluetoothListFactory;
import com.velritra.jianao.ccmp.module.BluetoothModule_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.BluetoothModule_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.module.BluetoothModule_ProvideMacListFactory;
import com.velritra.jianao.ccmp.presenter.BluetoothPresenter;
import com.velritra.jianao.ccmp.presenter.BluetoothPresenter_Factory;
import com.velritra.jianao.ui.activity.BluetoothActivity;
import com.velritra.jianao.ui.activity.BluetoothActivity_MembersInjector;
import com.velritra.jianao.ui.adapter.BluetoothAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerBluetoothComponent implements BluetoothComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider pubModelProvider;

  private Provider<BluetoothContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Raw Provider for the cached device list. It is passed to both the adapter factory and the
   * presenter factory.
   */
  private Provider provideBluetoothListProvider;

  /**
   * Raw Provider for the cached MAC list. It is passed only to the presenter factory.
   */
  private Provider provideMacListProvider;

  /**
   * Cached adapter. Both the presenter and the activity's mAdapter field receive this one object.
   */
  private Provider<BluetoothAdapter> provideBluetoothAdapterProvider;

  private Provider<BluetoothPresenter> bluetoothPresenterProvider;

  private Provider<BaseLinearLayoutManager> provideLayoutManagerProvider;

  private Provider<RelativeLayout.LayoutParams> provideLayoutParamsProvider;

  private DaggerBluetoothComponent(AppComponent appComponentParam, BluetoothContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static BluetoothComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order follows the dependencies. The two lists come before the adapter, and all three come
   * before the presenter. Each create() captures the field's current value, so moving a line above
   * its inputs would pass null.
   */
  private void initialize(final AppComponent appComponentParam, final BluetoothContract.View viewParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // Neither list factory takes inputs. DoubleCheck gives each list one instance per component,
    // created on its first get().
    this.provideBluetoothListProvider = DoubleCheck.provider(BluetoothModule_ProvideBluetoothListFactory.create());
    this.provideMacListProvider = DoubleCheck.provider(BluetoothModule_ProvideMacListFactory.create());
    // The adapter is built over the shared device list, so the list the presenter updates is the
    // list the adapter holds.
    this.provideBluetoothAdapterProvider = DoubleCheck.provider(BluetoothModule_ProvideBluetoothAdapterFactory.create(provideBluetoothListProvider, viewProvider));
    // The presenter receives six providers, including the same list and adapter providers the
    // activity's fields draw from.
    this.bluetoothPresenterProvider = DoubleCheck.provider(BluetoothPresenter_Factory.create(pubModelProvider, viewProvider, rxErrorHandlerProvider, provideBluetoothListProvider, provideMacListProvider, provideBluetoothAdapterProvider));
    // The layout manager and layout params depend only on the view. Each is cached, so repeated
    // injection through this component reuses them.
    this.provideLayoutManagerProvider = DoubleCheck.provider(BluetoothModule_ProvideLayoutManagerFactory.create(viewProvider));
    this.provideLayoutParamsProvider = DoubleCheck.provider(BluetoothModule_ProvideLayoutParamsFactory.create(viewProvider));
  }

  /**
   * The presenter goes in first, then the adapter, layout manager and params. mAdapter receives
   * the cached adapter, not a second one.
   */
  private BluetoothActivity injectBluetoothActivity(BluetoothActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, bluetoothPresenterProvider.get());
    BluetoothActivity_MembersInjector.injectMAdapter(instance, provideBluetoothAdapterProvider.get());
    BluetoothActivity_MembersInjector.injectLinearLayoutManager(instance, provideLayoutManagerProvider.get());
    BluetoothActivity_MembersInjector.injectParams(instance, provideLayoutParamsProvider.get());
    return instance;
  }

  @Override
  public void inject(BluetoothActivity activity) {
    injectBluetoothActivity(activity);
  }

  private static final class Builder implements BluetoothComponent.Builder {
    private AppComponent appComponent;

    private BluetoothContract.View view;

    private Builder() {
    }

    @Override
    public BluetoothComponent.Builder view(BluetoothContract.View view) {
      // A null view throws a NullPointerException here. A second call overwrites the first.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BluetoothComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BluetoothComponent build() {
      // If the view or the AppComponent was never supplied, build() throws an
      // IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(view, BluetoothContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBluetoothComponent(appComponent, view);
    }
  }

  /**
   * Reads the repository manager from the AppComponent on every get(), without caching. Null
   * becomes a NullPointerException carrying the message below.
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
   * Reads the RxErrorHandler the same way, with no caching and null refused.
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
