/*
 * Builds the object graph for a temperature fragment and fills that fragment's injected fields
 * from it. The Builder takes an AppComponent and the fragment's view, and build() refuses to
 * proceed unless both are set. initialize() then wraps each dependency in a provider, in an order
 * where every provider exists before it is handed to one that needs it. Most providers are wrapped
 * in Dagger's DoubleCheck, so each object is created once per component instance and then shared.
 * As a result, the presenter, the adapter and the fragment all see the same temperature list.
 */
package com.velritra.jianao.ccmp.component;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.FTemperatureContract;
import com.velritra.jianao.ccmp.module.FTemperatureModule_ProvideAllTempsFactory;
import com.velritra.jianao.ccmp.module.FTemperatureModule_ProvideDividerItemDecorationFactory;
import com.velritra.jianao.ccmp.module.FTemperatureModule_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.FTemperatureModule_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.module.FTemperatureModule_ProvideRealTimeTempsFactory;
import com.velritra.jianao.ccmp.module.FTemperatureModule_ProvideTempertureInfoAdapterFactory;
import com.velritra.jianao.ccmp.module.FTemperatureModule_ProvideTempertureListFactory;
import com.velritra.jianao.ccmp.presenter.FTemperaturePresenter;
import com.velritra.jianao.ccmp.presenter.FTemperaturePresenter_Factory;
import com.velritra.jianao.ui.adapter.TempertureInfoAdapter;
import com.velritra.jianao.ui.fragment.TemperatureFragment;
import com.velritra.jianao.ui.fragment.TemperatureFragment_MembersInjector;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerFTemperatureComponent implements FTemperatureComponent {
  /**
   * Raw-typed provider; it builds PubModel from the repository manager and caches the result for
   * this component.
   */
  private Provider pubModelProvider;

  private Provider<FTemperatureContract.View> viewProvider;

  /**
   * Holds one list per component, and that same list instance goes to the adapter, the presenter
   * and the fragment's tempertureInfos field.
   */
  private Provider provideTempertureListProvider;

  private Provider<TempertureInfoAdapter> provideTempertureInfoAdapterProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * This cached list is shared by the presenter and the fragment's realTimeFloat field.
   */
  private Provider provideRealTimeTempsProvider;

  private Provider<FTemperaturePresenter> fTemperaturePresenterProvider;

  private Provider<BaseLinearLayoutManager> provideLayoutManagerProvider;

  private Provider<RelativeLayout.LayoutParams> provideLayoutParamsProvider;

  private Provider<DividerItemDecoration> provideDividerItemDecorationProvider;

  /**
   * This list goes only to the fragment's checkTmps field; no other provider in this component
   * depends on it.
   */
  private Provider provideAllTempsProvider;

  /**
   * Not cached, so each get() asks the AppComponent again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Reached only through Builder.build(), which has already rejected null arguments.
   */
  private DaggerFTemperatureComponent(AppComponent appComponentParam, FTemperatureContract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static FTemperatureComponent.Builder builder() {
    return new DaggerFTemperatureComponent.Builder();
  }

  /**
   * The assignment order matters: each factory captures the provider fields as they stand when it
   * is created, so moving a line above a provider it uses would pass null into that factory.
   */
  private void initialize(final AppComponent appComponentParam,
      final FTemperatureContract.View viewParam) {
    this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(appComponentParam);
    // Because of the DoubleCheck wrapper, repositoryManager() is read only once, when PubModel is
    // first requested.
    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));
    // A constant provider: every get() returns this exact view.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.provideTempertureListProvider = DoubleCheck.provider(FTemperatureModule_ProvideTempertureListFactory.create());
    // The adapter is built from the cached list and the view, so it renders the same list object
    // that the presenter fills.
    this.provideTempertureInfoAdapterProvider = DoubleCheck.provider(FTemperatureModule_ProvideTempertureInfoAdapterFactory.create(provideTempertureListProvider, viewProvider));
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandlerProvider(appComponentParam);
    this.provideRealTimeTempsProvider = DoubleCheck.provider(FTemperatureModule_ProvideRealTimeTempsFactory.create());
    // The first get() creates the presenter and, through its six providers, forces PubModel, the
    // list, the adapter and the real-time list into existence. Later lookups reuse those
    // instances.
    this.fTemperaturePresenterProvider = DoubleCheck.provider(FTemperaturePresenter_Factory.create(pubModelProvider, viewProvider, provideTempertureListProvider, provideTempertureInfoAdapterProvider, rxErrorHandlerProvider, provideRealTimeTempsProvider));
    // The layout manager, the layout params and the divider decoration are each derived from the
    // view and cached, like the others.
    this.provideLayoutManagerProvider = DoubleCheck.provider(FTemperatureModule_ProvideLayoutManagerFactory.create(viewProvider));
    this.provideLayoutParamsProvider = DoubleCheck.provider(FTemperatureModule_ProvideLayoutParamsFactory.create(viewProvider));
    this.provideDividerItemDecorationProvider = DoubleCheck.provider(FTemperatureModule_ProvideDividerItemDecorationFactory.create(viewProvider));
    this.provideAllTempsProvider = DoubleCheck.provider(FTemperatureModule_ProvideAllTempsFactory.create());
  }

  /**
   * The presenter is injected first. Its creation already caches the adapter and the lists, so the
   * later get() calls hand out those same instances.
   */
  private TemperatureFragment injectTemperatureFragment(TemperatureFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, fTemperaturePresenterProvider.get());
    TemperatureFragment_MembersInjector.injectMAdapter(instance, provideTempertureInfoAdapterProvider.get());
    // The raw provider's value is cast to List. It is the same list object the presenter and the
    // adapter hold.
    TemperatureFragment_MembersInjector.injectTempertureInfos(instance, (List) provideTempertureListProvider.get());
    TemperatureFragment_MembersInjector.injectLinearLayoutManager(instance, provideLayoutManagerProvider.get());
    TemperatureFragment_MembersInjector.injectParams(instance, provideLayoutParamsProvider.get());
    TemperatureFragment_MembersInjector.injectDecoration(instance, provideDividerItemDecorationProvider.get());
    TemperatureFragment_MembersInjector.injectCheckTmps(instance, (List) provideAllTempsProvider.get());
    TemperatureFragment_MembersInjector.injectRealTimeFloat(instance, (List) provideRealTimeTempsProvider.get());
    return instance;
  }

  @Override
  public void inject(TemperatureFragment fragment) {
    // Calling inject on one component for two fragments would give both the same presenter,
    // adapter and lists, because every provider here is cached or constant.
    injectTemperatureFragment(fragment);
  }

  /**
   * Both setters must be called before build(). Each setter returns the same builder, so the calls
   * can be chained in either order.
   */
  private static final class Builder implements FTemperatureComponent.Builder {
    private AppComponent appComponent;

    private FTemperatureContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException right away, rather than at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(FTemperatureContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FTemperatureComponent build() {
      // The view is checked before the AppComponent, so if both are missing, the
      // IllegalStateException names the view class.
      Preconditions.checkBuilderRequirement(view, FTemperatureContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFTemperatureComponent(appComponent, view);
    }
  }

  /**
   * Delegates each get() to AppComponent.repositoryManager() without caching.
   */
  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // If the AppComponent returns null, this throws NullPointerException with the given message
      // instead of passing null on.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentRxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    AppComponentRxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Called on every get(). It fails with NullPointerException if the AppComponent yields no
      // error handler.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
