/*
 * Assembles the objects behind the device list screen and hands them to one MyDeviceActivity. The
 * builder collects the view and the app-wide AppComponent, and initialize links a chain of
 * providers from them. Only inject reads those providers, so nothing is built before it runs.
 * Every provider except the view and the two AppComponent bridges is wrapped in DoubleCheck, so
 * each object is built on its first get and reused for the life of this component. The presenter
 * and the adapter both read the same memoized list provider, so they share one list, and the
 * adapter given to the presenter is the one set on the activity.
 */
package com.velritra.jianao.ccmp.component;

import android.widget.RelativeLayout;

import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.MyDeviceContract;
import com.velritra.jianao.ccmp.module.MyDeviceModule_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.MyDeviceModule_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.module.MyDeviceModule_ProvideMyDeviceAdapterFactory;
import com.velritra.jianao.ccmp.module.MyDeviceModule_ProvideMyDeviceListFactory;
import com.velritra.jianao.ccmp.module.MyDeviceModule_ProvideTDialogFactory;
import com.velritra.jianao.ccmp.presenter.MyDevicePresenter;
import com.velritra.jianao.ccmp.presenter.MyDevicePresenter_Factory;
import com.velritra.jianao.ui.activity.MyDeviceActivity;
import com.velritra.jianao.ui.activity.MyDeviceActivity_MembersInjector;
import com.velritra.jianao.ui.adapter.MyDeviceAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.integration.IRepositoryManager;

@SuppressWarnings("unchecked")
public final class DaggerMyDeviceComponent implements MyDeviceComponent {
  private Provider<TDialog> provideTDialogProvider;

  private Provider pubModelProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MyDeviceContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Memoized, so the one list it yields is passed both to the adapter factory and to the presenter
   * factory.
   */
  private Provider provideMyDeviceListProvider;

  private Provider<MyDeviceAdapter> provideMyDeviceAdapterProvider;

  private Provider<MyDevicePresenter> myDevicePresenterProvider;

  private Provider<BaseLinearLayoutManager> provideLayoutManagerProvider;

  private Provider<RelativeLayout.LayoutParams> provideLayoutParamsProvider;

  private DaggerMyDeviceComponent(
      AppComponent appComponentParam, MyDeviceContract.View viewParam) {
    // Only links providers. No module factory runs until inject calls get.
    initialize(appComponentParam, viewParam);
  }

  /**
   * Callers must set both view and appComponent before build, or build throws.
   */
  public static MyDeviceComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final MyDeviceContract.View viewParam) {
    // Not memoized: each get asks the AppComponent again. It is read only when the memoized
    // PubModel is first built.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponentParam);
    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    // Assigned before the adapter and presenter factories below, because create stores the
    // provider reference it is given. Moving this line after them would hand those factories null.
    this.provideMyDeviceListProvider = DoubleCheck.provider(MyDeviceModule_ProvideMyDeviceListFactory.create());
    this.provideMyDeviceAdapterProvider =
        DoubleCheck.provider(
            MyDeviceModule_ProvideMyDeviceAdapterFactory.create(
                provideMyDeviceListProvider, viewProvider));
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponentParam);
    // Takes the same memoized list and adapter providers the activity's adapter comes from, so the
    // presenter and the screen act on the same objects.
    this.myDevicePresenterProvider =
        DoubleCheck.provider(
            MyDevicePresenter_Factory.create(
                pubModelProvider,
                viewProvider,
                provideMyDeviceListProvider,
                provideMyDeviceAdapterProvider,
                rxErrorHandlerProvider));
    // These three depend only on the view and are first built during injection.
    this.provideLayoutManagerProvider =
        DoubleCheck.provider(MyDeviceModule_ProvideLayoutManagerFactory.create(viewProvider));
    this.provideLayoutParamsProvider =
        DoubleCheck.provider(MyDeviceModule_ProvideLayoutParamsFactory.create(viewProvider));
    this.provideTDialogProvider = DoubleCheck.provider(MyDeviceModule_ProvideTDialogFactory.create(viewProvider));
  }

  @Override
  public void inject(MyDeviceActivity activity) {
    injectMyDeviceActivity(activity);
  }

  private MyDeviceActivity injectMyDeviceActivity(MyDeviceActivity instance) {
    // Fetching the presenter first builds the list and the adapter through its dependencies, so
    // the adapter get on the next line returns that cached instance. A second inject call on this
    // component sets the same instances again.
    BaseActivity_MembersInjector.injectMPresenter(instance, myDevicePresenterProvider.get());
    MyDeviceActivity_MembersInjector.injectMAdapter(instance, provideMyDeviceAdapterProvider.get());
    MyDeviceActivity_MembersInjector.injectLinearLayoutManager(instance, provideLayoutManagerProvider.get());
    MyDeviceActivity_MembersInjector.injectParams(instance, provideLayoutParamsProvider.get());
    MyDeviceActivity_MembersInjector.injectTDialog(instance, provideTDialogProvider.get());
    return instance;
  }

  private static final class Builder implements MyDeviceComponent.Builder {
    private MyDeviceContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MyDeviceContract.View view) {
    // A null argument fails here with NullPointerException rather than later at build time.
    this.view = Preconditions.checkNotNull(view);
    return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
    this.appComponent = Preconditions.checkNotNull(appComponent);
    return this;
    }

    @Override
    public MyDeviceComponent build() {
      // Throws IllegalStateException naming the missing type when view or appComponent was never
      // set.
      Preconditions.checkBuilderRequirement(view, MyDeviceContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyDeviceComponent(appComponent, view);
    }
  }

  /**
   * Bridges the app-wide repository manager into a Provider. A null from the AppComponent becomes
   * a NullPointerException with the message below.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same bridge for the shared RxErrorHandler. It is not cached here and is read only when the
   * memoized presenter is built.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
