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

/**
 * Component for CloudSaveActivity. Besides the presenter, it supplies the list, adapter, layout
 * manager, divider decoration and layout params injected into the activity.
 */
public final class DaggerCloudSaveComponent implements CloudSaveComponent {
  private s6.a_2 pubModelProvider;

  private s6.a_2 repositoryManagerProvider;

  private s6.a_2 viewProvider;

  private s6.a_2 provideCloudSaveListProvider;

  private s6.a_2 provideCloudSaveAdapterProvider;

  private s6.a_2 rxErrorHandlerProvider;

  private s6.a_2 cloudSavePresenterProvider;

  private s6.a_2 provideLayoutManagerProvider;

  private s6.a_2 provideDividerItemDecorationProvider;

  private s6.a_2 provideLayoutParamsProvider;

  private DaggerCloudSaveComponent(k5.a_2 appComponentParam, CloudSaveContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static CloudSaveComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Creation order matters because each factory takes already-assigned provider fields as
   * arguments, and a field still unset would be passed as null. The list comes before the adapter,
   * and both come before the presenter.
   */
  private void initialize(final k5.a_2 appComponentParam, final CloudSaveContract.View viewParam) {
    this.pubModelProvider =
        r6.a_2.b(
            PubModel_Factory.create(
                repositoryManagerProvider = new AppComponentRepositoryManager(appComponentParam)));

    this.viewProvider = r6.c_2.a(viewParam);
    this.provideCloudSaveListProvider =
        r6.a_2.b(CloudSaveModule_ProvideCloudSaveListFactory.create());
    // The adapter and presenter factories receive the same provideCloudSaveListProvider object.
    // injectCloudSaveActivity reads from that same provider for the activity's list.
    this.provideCloudSaveAdapterProvider =
        r6.a_2.b(
            CloudSaveModule_ProvideCloudSaveAdapterFactory.create(
                provideCloudSaveListProvider, viewProvider));

    this.rxErrorHandlerProvider = new AppComponentRxErrorHandler(appComponentParam);
    this.cloudSavePresenterProvider =
        r6.a_2.b(
            CloudSavePresenter_Factory.create(
                pubModelProvider,
                viewProvider,
                provideCloudSaveListProvider,
                provideCloudSaveAdapterProvider,
                rxErrorHandlerProvider));

    // These three depend only on viewProvider. They can sit anywhere after viewProvider is
    // assigned.
    this.provideLayoutManagerProvider =
        r6.a_2.b(CloudSaveModule_ProvideLayoutManagerFactory.create(viewProvider));
    this.provideDividerItemDecorationProvider =
        r6.a_2.b(CloudSaveModule_ProvideDividerItemDecorationFactory.create(viewProvider));
    this.provideLayoutParamsProvider =
        r6.a_2.b(CloudSaveModule_ProvideLayoutParamsFactory.create(viewProvider));
  }

  @Override
  public void inject(CloudSaveActivity activity) {
    injectCloudSaveActivity(activity);
  }

  private CloudSaveActivity injectCloudSaveActivity(CloudSaveActivity instance) {
    // The presenter is handed over first, then each remaining member through
    // CloudSaveActivity_MembersInjector, with one get per provider. Each cast must match the
    // factory wired to that field, or a ClassCastException is thrown here.
    com.jess.arms.base.b_2.a(instance, (CloudSavePresenter) cloudSavePresenterProvider.get());
    CloudSaveActivity_MembersInjector.injectClouds(instance, (List) provideCloudSaveListProvider.get());
    CloudSaveActivity_MembersInjector.injectMAdapter(instance, (CloudAdapter) provideCloudSaveAdapterProvider.get());
    CloudSaveActivity_MembersInjector.injectLinearLayoutManager(instance, (BaseLinearLayoutManager) provideLayoutManagerProvider.get());
    CloudSaveActivity_MembersInjector.injectDividerItemDecoration(instance, (DividerItemDecoration) provideDividerItemDecorationProvider.get());
    CloudSaveActivity_MembersInjector.injectParams(instance, (RelativeLayout.LayoutParams) provideLayoutParamsProvider.get());
    return instance;
  }

  private static final class Builder implements CloudSaveComponent.Builder {
    private CloudSaveContract.View view;

    private k5.a_2 appComponent;

    @Override
    public CloudSaveComponent build() {
      // This is the only path to the constructor. Both fields pass through r6.d_2.a with their
      // type first.
      r6.d_2.a(view, CloudSaveContract.View.class);
      r6.d_2.a(appComponent, k5.a_2.class);
      return new DaggerCloudSaveComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(k5.a_2 appComponent) {
      this.appComponent = (k5.a_2) r6.d_2.b(appComponent);
      return this;
    }

    @Override
    public Builder view(CloudSaveContract.View view) {
      this.view = (CloudSaveContract.View) r6.d_2.b(view);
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
