/*
 * Wires the user follow thermometer screen in the same way as the other screen components. The
 * builder must receive both the screen's view and the AppComponent before build() succeeds. The
 * constructor then creates a graph of providers in which the model, temperature list, adapter,
 * presenter and view helpers are each memoized by DoubleCheck. On inject(), the activity's
 * presenter, ThermometerInfoAdapter, layout manager, layout params and divider decoration are
 * taken from that graph. The presenter and the adapter are both built from one cached list
 * instance. The presenter also reaches the one cached adapter, which is the same object injected
 * into the activity.
 */
package com.velritra.jianao.ccmp.component;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.UserFollowThermometerContract;
import com.velritra.jianao.ccmp.module.UserFollowThermometerModule_ProvideDividerItemDecorationFactory;
import com.velritra.jianao.ccmp.module.UserFollowThermometerModule_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.UserFollowThermometerModule_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.module.UserFollowThermometerModule_ProvideTempertureListFactory;
import com.velritra.jianao.ccmp.module.UserFollowThermometerModule_ProvideThermometerInfoAdapterFactory;
import com.velritra.jianao.ccmp.presenter.UserFollowThermometerPresenter;
import com.velritra.jianao.ccmp.presenter.UserFollowThermometerPresenter_Factory;
import com.velritra.jianao.ui.activity.UserFollowThermometerActivity;
import com.velritra.jianao.ui.activity.UserFollowThermometerActivity_MembersInjector;
import com.velritra.jianao.ui.adapter.ThermometerInfoAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUserFollowThermometerComponent implements UserFollowThermometerComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Holds a single PubModel per component, built lazily from the repository manager provider.
   */
  private Provider pubModelProvider;

  /**
   * Always yields the view given to the builder, which build() has already checked is non-null.
   */
  private Provider<UserFollowThermometerContract.View> viewProvider;

  // Raw type: the list provider is handed to factories whose element type is declared elsewhere.
  private Provider provideTempertureListProvider;

  private Provider<ThermometerInfoAdapter> provideThermometerInfoAdapterProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<UserFollowThermometerPresenter> userFollowThermometerPresenterProvider;

  private Provider<BaseLinearLayoutManager> provideLayoutManagerProvider;

  private Provider<RelativeLayout.LayoutParams> provideLayoutParamsProvider;

  private Provider<DividerItemDecoration> provideDividerItemDecorationProvider;

  private DaggerUserFollowThermometerComponent(
      AppComponent appComponentParam, UserFollowThermometerContract.View viewParam) {
    // All provider wiring happens here once; later inject() calls only read from these fields.
    initialize(appComponentParam, viewParam);
  }

  public static UserFollowThermometerComponent.Builder builder() {
    return new DaggerUserFollowThermometerComponent.Builder();
  }

  /**
   * Each provider field is filled before any later factory captures it. Reordering could hand a
   * factory a provider that is still null, because factories keep the reference they receive
   * rather than reading the field later.
   */
  private void initialize(AppComponent appComponentParam,
      UserFollowThermometerContract.View viewParam) {
    // Delegates to AppComponent on each get(), so the repository manager's lifetime is decided by
    // AppComponent, not by this component.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(viewParam);
    // DoubleCheck makes this the single list instance for the screen; both the adapter factory and
    // the presenter factory read it from here.
    this.provideTempertureListProvider = DoubleCheck.provider(UserFollowThermometerModule_ProvideTempertureListFactory.create());

    // The adapter is built from the shared list and the view, then cached, so the presenter and
    // the activity get the same adapter.
    this.provideThermometerInfoAdapterProvider = DoubleCheck.provider(UserFollowThermometerModule_ProvideThermometerInfoAdapterFactory.create(provideTempertureListProvider, viewProvider));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    // Five providers feed the presenter. Of these, the model, list and adapter are cached; the
    // error handler is fetched from AppComponent each time.
    this.userFollowThermometerPresenterProvider = DoubleCheck.provider(UserFollowThermometerPresenter_Factory.create(pubModelProvider, viewProvider, provideTempertureListProvider, provideThermometerInfoAdapterProvider, rxErrorHandlerProvider));
    this.provideLayoutManagerProvider = DoubleCheck.provider(UserFollowThermometerModule_ProvideLayoutManagerFactory.create(viewProvider));
    this.provideLayoutParamsProvider = DoubleCheck.provider(UserFollowThermometerModule_ProvideLayoutParamsFactory.create(viewProvider));
    // The layout manager, layout params and divider each come from the view and are each cached,
    // so repeated injection reuses the same objects.
    this.provideDividerItemDecorationProvider = DoubleCheck.provider(UserFollowThermometerModule_ProvideDividerItemDecorationFactory.create(viewProvider));

  }

  private UserFollowThermometerActivity injectUserFollowThermometerActivity(
      UserFollowThermometerActivity instance) {
    // The presenter is set through the base activity's injector; the remaining members use this
    // activity's own injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, userFollowThermometerPresenterProvider.get());
    UserFollowThermometerActivity_MembersInjector.injectMAdapter(instance, provideThermometerInfoAdapterProvider.get());
    UserFollowThermometerActivity_MembersInjector.injectLinearLayoutManager(instance, provideLayoutManagerProvider.get());
    UserFollowThermometerActivity_MembersInjector.injectParams(instance, provideLayoutParamsProvider.get());
    UserFollowThermometerActivity_MembersInjector.injectDecoration(instance, provideDividerItemDecorationProvider.get());
    return instance;
  }

  @Override
  public void inject(UserFollowThermometerActivity activity) {
    injectUserFollowThermometerActivity(activity);
  }

  private static final class Builder implements UserFollowThermometerComponent.Builder {
    private UserFollowThermometerContract.View view;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(UserFollowThermometerContract.View view) {
      // Fails fast with NullPointerException on a null view; a later call replaces an earlier
      // value.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public UserFollowThermometerComponent build() {
      // Both checks run before construction; a missing value throws IllegalStateException and no
      // component is built.
      Preconditions.checkBuilderRequirement(view, UserFollowThermometerContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUserFollowThermometerComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent is turned into NullPointerException here, so consumers never see
      // a null repository manager.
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
      // Fetched on every call; a null result throws with the same message as the repository
      // manager.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
