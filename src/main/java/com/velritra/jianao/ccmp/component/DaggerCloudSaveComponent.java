/*
 * Assembles the cloud-save screen's graph and injects it into a CloudSaveActivity. The Builder
 * takes an AppComponent and a CloudSaveContract.View, and initialize wires cached providers for a
 * PubModel, a list, an adapter built from that list and the view, and a presenter that uses all of
 * these plus the AppComponent's error handler. It also wires three view-based UI helpers: a layout
 * manager, a divider decoration and layout params. Because every cached provider returns one
 * instance per component, the activity, the adapter and the presenter end up sharing the same list
 * object and the same adapter object.
 */
package com.velritra.jianao.ccmp.component;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.CloudSaveContract;
import com.velritra.jianao.ccmp.module.CloudSaveModule_ProvideCloudSaveAdapterFactory;
import com.velritra.jianao.ccmp.module.CloudSaveModule_ProvideCloudSaveListFactory;
import com.velritra.jianao.ccmp.module.CloudSaveModule_ProvideDividerItemDecorationFactory;
import com.velritra.jianao.ccmp.module.CloudSaveModule_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.CloudSaveModule_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.presenter.CloudSavePresenter;
import com.velritra.jianao.ccmp.presenter.CloudSavePresenter_Factory;
import com.velritra.jianao.ui.activity.CloudSaveActivity;
import com.velritra.jianao.ui.activity.CloudSaveActivity_MembersInjector;
import com.velritra.jianao.ui.adapter.CloudAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerCloudSaveComponent implements CloudSaveComponent {
  private Provider pubModelProvider;

  private Provider repositoryManagerProvider;

  private Provider viewProvider;

  /**
   * One cached list is passed to the adapter factory and the presenter factory and is also
   * injected into the activity's clouds field. All three therefore hold the same List instance.
   */
  private Provider provideCloudSaveListProvider;

  /**
   * The same cached adapter reaches both the presenter and the activity's mAdapter field.
   */
  private Provider provideCloudSaveAdapterProvider;

  private Provider rxErrorHandlerProvider;

  private Provider cloudSavePresenterProvider;

  /**
   * Each of these three UI providers is built from the view alone and is cached, so each object is
   * created on its first get() during injection.
   */
  private Provider provideLayoutManagerProvider;

  private Provider provideDividerItemDecorationProvider;

  private Provider provideLayoutParamsProvider;

  private DaggerCloudSaveComponent(AppComponent appComponentParam, CloudSaveContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static CloudSaveComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Dependencies are assigned before their users: the model and list first, then the adapter that
   * needs the list, then the presenter that needs both. Each factory keeps the provider values
   * passed at creation, so reordering would pass null fields.
   */
  private void initialize(final AppComponent appComponentParam, final CloudSaveContract.View viewParam) {
    this.pubModelProvider =
        DoubleCheck.provider(
            PubModel_Factory.create(
                repositoryManagerProvider = new AppComponentRepositoryManager(appComponentParam)));

    this.viewProvider = InstanceFactory.create(viewParam);
    // The list factory takes no inputs.
    this.provideCloudSaveListProvider =
        DoubleCheck.provider(CloudSaveModule_ProvideCloudSaveListFactory.create());
    this.provideCloudSaveAdapterProvider =
        DoubleCheck.provider(
            CloudSaveModule_ProvideCloudSaveAdapterFactory.create(
                provideCloudSaveListProvider, viewProvider));

    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(appComponentParam);
    this.cloudSavePresenterProvider =
        DoubleCheck.provider(
            CloudSavePresenter_Factory.create(
                pubModelProvider,
                viewProvider,
                provideCloudSaveListProvider,
                provideCloudSaveAdapterProvider,
                rxErrorHandlerProvider));

    // These come last because no other provider here depends on them.
    this.provideLayoutManagerProvider =
        DoubleCheck.provider(CloudSaveModule_ProvideLayoutManagerFactory.create(viewProvider));
    this.provideDividerItemDecorationProvider =
        DoubleCheck.provider(CloudSaveModule_ProvideDividerItemDecorationFactory.create(viewProvider));
    this.provideLayoutParamsProvider =
        DoubleCheck.provider(CloudSaveModule_ProvideLayoutParamsFactory.create(viewProvider));
  }

  @Override
  public void inject(CloudSaveActivity activity) {
    injectCloudSaveActivity(activity);
  }

  private CloudSaveActivity injectCloudSaveActivity(CloudSaveActivity instance) {
    // The presenter is fetched first. Whichever get() first reaches the cached list or adapter
    // creates it, and the later gets below return that same instance, so the injected fields match
    // the presenter's collaborators.
    BaseActivity_MembersInjector.injectMPresenter(instance, (CloudSavePresenter) cloudSavePresenterProvider.get());
    CloudSaveActivity_MembersInjector.injectClouds(instance, (List) provideCloudSaveListProvider.get());
    CloudSaveActivity_MembersInjector.injectMAdapter(instance, (CloudAdapter) provideCloudSaveAdapterProvider.get());
    // Each raw provider result is cast to the field's type. These three helpers are created here
    // on the first inject and reused if the component injects again.
    CloudSaveActivity_MembersInjector.injectLinearLayoutManager(instance, (BaseLinearLayoutManager) provideLayoutManagerProvider.get());
    CloudSaveActivity_MembersInjector.injectDividerItemDecoration(instance, (DividerItemDecoration) provideDividerItemDecorationProvider.get());
    CloudSaveActivity_MembersInjector.injectParams(instance, (RelativeLayout.LayoutParams) provideLayoutParamsProvider.get());
    return instance;
  }

  /**
   * A setter given null throws a NullPointerException immediately. A setter never called makes
   * build() fail with an IllegalStateException naming that type.
   */
  private static final class Builder implements CloudSaveComponent.Builder {
    private CloudSaveContract.View view;

    private AppComponent appComponent;

    @Override
    public CloudSaveComponent build() {
      // This is the only path to the constructor. Both fields pass through Preconditions.checkBuilderRequirement with their
      // type first.
      Preconditions.checkBuilderRequirement(view, CloudSaveContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCloudSaveComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = (AppComponent) Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(CloudSaveContract.View view) {
      this.view = (CloudSaveContract.View) Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's repository manager to a Provider. Each get() queries the
   * AppComponent again and throws a NullPointerException with the given message if the
   * AppComponent returns null.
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
   * Same pattern for the error handler; it is not cached, so each get() reaches the AppComponent.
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
