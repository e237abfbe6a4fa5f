/*
 * Wires the user follow detail screen. A builder collects the screen's view and the app-wide
 * AppComponent, and the constructor then builds every provider once. inject() reads the activity's
 * presenter, adapter, layout manager, layout params and divider from those providers. Most
 * providers are wrapped in DoubleCheck, so each object is created on its first request and the
 * same instance is returned for the rest of this component's life. As a result, the adapter and
 * the presenter receive one shared temperature list. The repository manager and the error handler
 * are not cached here; they are fetched from AppComponent on every request.
 */
package com.velritra.jianao.ccmp.component;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.UserFollowDetailContract;
import com.velritra.jianao.ccmp.module.UserFollowDetailModule_ProvideDividerItemDecorationFactory;
import com.velritra.jianao.ccmp.module.UserFollowDetailModule_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.UserFollowDetailModule_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.module.UserFollowDetailModule_ProvideTempertureInfoAdapterFactory;
import com.velritra.jianao.ccmp.module.UserFollowDetailModule_ProvideTempertureListFactory;
import com.velritra.jianao.ccmp.presenter.UserFollowDetailPresenter;
import com.velritra.jianao.ccmp.presenter.UserFollowDetailPresenter_Factory;
import com.velritra.jianao.ui.activity.UserFollowDetailActivity;
import com.velritra.jianao.ui.activity.UserFollowDetailActivity_MembersInjector;
import com.velritra.jianao.ui.adapter.TempertureInfoAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUserFollowDetailComponent implements UserFollowDetailComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Cached through DoubleCheck, so every consumer in this component shares one PubModel built from
   * the repository manager.
   */
  private Provider pubModelProvider;

  /**
   * Wraps the exact view instance passed to the builder; every get() returns that same object.
   */
  private Provider<UserFollowDetailContract.View> viewProvider;

  // Raw type: the list provider is handed to factories whose element type is declared elsewhere.
  private Provider provideTempertureListProvider;

  private Provider<TempertureInfoAdapter> provideTempertureInfoAdapterProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<UserFollowDetailPresenter> userFollowDetailPresenterProvider;

  private Provider<BaseLinearLayoutManager> provideLayoutManagerProvider;

  private Provider<RelativeLayout.LayoutParams> provideLayoutParamsProvider;

  private Provider<DividerItemDecoration> provideDividerItemDecorationProvider;

  private DaggerUserFollowDetailComponent(
      AppComponent appComponentParam, UserFollowDetailContract.View viewParam) {
    // The providers are built eagerly here, but no screen object is created until inject() or some
    // other get() asks for one.
    initialize(appComponentParam, viewParam);
  }

  public static UserFollowDetailComponent.Builder builder() {
    return new DaggerUserFollowDetailComponent.Builder();
  }

  /**
   * Order matters: each factory keeps the provider references it is given at creation time. A
   * field must therefore be assigned before a later line passes it on. Moving the presenter line
   * above the adapter line, for example, would give the presenter factory a null provider.
   */
  private void initialize(AppComponent appComponentParam, UserFollowDetailContract.View viewParam) {
    // Not cached: each get() calls AppComponent again.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(viewParam);
    // One list, created on first use and then shared by the adapter and the presenter below.
    this.provideTempertureListProvider = DoubleCheck.provider(UserFollowDetailModule_ProvideTempertureListFactory.create());

    this.provideTempertureInfoAdapterProvider = DoubleCheck.provider(UserFollowDetailModule_ProvideTempertureInfoAdapterFactory.create(provideTempertureListProvider, viewProvider));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    // The presenter receives the same cached list and adapter objects that inject() later gives
    // the activity, so presenter and activity act on one adapter instance.
    this.userFollowDetailPresenterProvider = DoubleCheck.provider(UserFollowDetailPresenter_Factory.create(pubModelProvider, viewProvider, provideTempertureListProvider, provideTempertureInfoAdapterProvider, rxErrorHandlerProvider));
    this.provideLayoutManagerProvider = DoubleCheck.provider(UserFollowDetailModule_ProvideLayoutManagerFactory.create(viewProvider));
    this.provideLayoutParamsProvider = DoubleCheck.provider(UserFollowDetailModule_ProvideLayoutParamsFactory.create(viewProvider));
    this.provideDividerItemDecorationProvider = DoubleCheck.provider(UserFollowDetailModule_ProvideDividerItemDecorationFactory.create(viewProvider));

  }

  /**
   * The get() calls here trigger creation on the first injection. A second inject() on the same
   * component hands the already-cached presenter, adapter and layout helpers to the new activity.
   */
  private UserFollowDetailActivity injectUserFollowDetailActivity(UserFollowDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userFollowDetailPresenterProvider.get());
    UserFollowDetailActivity_MembersInjector.injectMAdapter(instance, provideTempertureInfoAdapterProvider.get());
    UserFollowDetailActivity_MembersInjector.injectLinearLayoutManager(instance, provideLayoutManagerProvider.get());
    UserFollowDetailActivity_MembersInjector.injectParams(instance, provideLayoutParamsProvider.get());
    UserFollowDetailActivity_MembersInjector.injectDecoration(instance, provideDividerItemDecorationProvider.get());
    return instance;
  }

  @Override
  public void inject(UserFollowDetailActivity activity) {
    injectUserFollowDetailActivity(activity);
  }

  private static final class Builder implements UserFollowDetailComponent.Builder {
    private UserFollowDetailContract.View view;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(UserFollowDetailContract.View view) {
      // A null view is rejected immediately with NullPointerException, not deferred to build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public UserFollowDetailComponent build() {
      // Throws IllegalStateException naming the missing type if view() or appComponent() was never
      // called.
      Preconditions.checkBuilderRequirement(view, UserFollowDetailContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUserFollowDetailComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // AppComponent declares this method non-null, so a null return becomes a
      // NullPointerException with this message instead of being passed into PubModel.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Same null rule as above; the handler is looked up on every call rather than stored.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
