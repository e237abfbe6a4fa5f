/*
 * Builds the dependencies for a thermometer fragment and injects them into it. Builder collects an
 * AppComponent and the fragment's view, and build() fails unless both are set. initialize()
 * creates the providers in dependency order, wrapping most in DoubleCheck so that each object is
 * made once per component. The presenter, the adapter and the fragment therefore share one list
 * instance.
 */
package com.velritra.jianao.ccmp.component;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.FThermometerContract;
import com.velritra.jianao.ccmp.module.FThermometerModule_ProvideDividerItemDecorationFactory;
import com.velritra.jianao.ccmp.module.FThermometerModule_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.FThermometerModule_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.module.FThermometerModule_ProvideTempertureListFactory;
import com.velritra.jianao.ccmp.module.FThermometerModule_ProvideThermometerInfoAdapterFactory;
import com.velritra.jianao.ccmp.presenter.FThermometerPresenter;
import com.velritra.jianao.ccmp.presenter.FThermometerPresenter_Factory;
import com.velritra.jianao.ui.adapter.ThermometerInfoAdapter;
import com.velritra.jianao.ui.fragment.ThermometerFragment;
import com.velritra.jianao.ui.fragment.ThermometerFragment_MembersInjector;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerFThermometerComponent implements FThermometerComponent {
  /**
   * Raw-typed, cached provider of PubModel, which is built from the repository manager.
   */
  private Provider pubModelProvider;

  private Provider<FThermometerContract.View> viewProvider;

  /**
   * One list per component, handed to the adapter, the presenter and the fragment alike.
   */
  private Provider provideTempertureListProvider;

  private Provider<ThermometerInfoAdapter> provideThermometerInfoAdapterProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<FThermometerPresenter> fThermometerPresenterProvider;

  private Provider<BaseLinearLayoutManager> provideLayoutManagerProvider;

  private Provider<RelativeLayout.LayoutParams> provideLayoutParamsProvider;

  private Provider<DividerItemDecoration> provideDividerItemDecorationProvider;

  /**
   * Uncached: each get() goes back to the AppComponent.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Only Builder.build() calls this constructor, after checking both arguments.
   */
  private DaggerFThermometerComponent(AppComponent appComponentParam, FThermometerContract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static FThermometerComponent.Builder builder() {
    return new DaggerFThermometerComponent.Builder();
  }

  /**
   * Each factory keeps the provider fields it receives at creation time, so providers must be
   * assigned before the factories that use them, or null is captured.
   */
  private void initialize(final AppComponent appComponentParam,
      final FThermometerContract.View viewParam) {
    this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(appComponentParam);
    // repositoryManager() is invoked once, when PubModel is first built, and the result is reused
    // afterwards.
    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));
    // Always returns the view passed to the builder.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.provideTempertureListProvider = DoubleCheck.provider(FThermometerModule_ProvideTempertureListFactory.create());
    // Built from the shared list and the view, so the adapter displays the list object the
    // presenter works on.
    this.provideThermometerInfoAdapterProvider = DoubleCheck.provider(FThermometerModule_ProvideThermometerInfoAdapterFactory.create(provideTempertureListProvider, viewProvider));
    this.rxErrorHandlerProvider = new AppComponentRxErrorHandlerProvider(appComponentParam);
    // The presenter takes five providers. Its first get() creates PubModel, the list and the
    // adapter, and they stay cached for this component.
    this.fThermometerPresenterProvider = DoubleCheck.provider(FThermometerPresenter_Factory.create(pubModelProvider, viewProvider, provideTempertureListProvider, provideThermometerInfoAdapterProvider, rxErrorHandlerProvider));
    // The layout manager, the params and the decoration depend only on the view and are cached
    // once each.
    this.provideLayoutManagerProvider = DoubleCheck.provider(FThermometerModule_ProvideLayoutManagerFactory.create(viewProvider));
    this.provideLayoutParamsProvider = DoubleCheck.provider(FThermometerModule_ProvideLayoutParamsFactory.create(viewProvider));
    this.provideDividerItemDecorationProvider = DoubleCheck.provider(FThermometerModule_ProvideDividerItemDecorationFactory.create(viewProvider));
  }

  /**
   * The presenter is injected first, which creates the adapter and the list. The following get()
   * calls return those cached instances.
   */
  private ThermometerFragment injectThermometerFragment(ThermometerFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, fThermometerPresenterProvider.get());
    ThermometerFragment_MembersInjector.injectMAdapter(instance, provideThermometerInfoAdapterProvider.get());
    // Cast from the raw provider; this is the same list that the presenter and the adapter share.
    ThermometerFragment_MembersInjector.injectTempertureInfos(instance, (List) provideTempertureListProvider.get());
    ThermometerFragment_MembersInjector.injectLinearLayoutManager(instance, provideLayoutManagerProvider.get());
    ThermometerFragment_MembersInjector.injectParams(instance, provideLayoutParamsProvider.get());
    ThermometerFragment_MembersInjector.injectDecoration(instance, provideDividerItemDecorationProvider.get());
    return instance;
  }

  @Override
  public void inject(ThermometerFragment fragment) {
    // Injecting several fragments through one component would give them a shared presenter and
    // adapter, because all providers here are cached or constant.
    injectThermometerFragment(fragment);
  }

  /**
   * Both setters are required before build(), and each returns this builder for chaining.
   */
  private static final class Builder implements FThermometerComponent.Builder {
    private AppComponent appComponent;

    private FThermometerContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException immediately.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(FThermometerContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FThermometerComponent build() {
      // The view is checked first, so if both values are missing, the IllegalStateException names
      // the view type.
      Preconditions.checkBuilderRequirement(view, FThermometerContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFThermometerComponent(appComponent, view);
    }
  }

  /**
   * Forwards each get() to AppComponent.repositoryManager(), with no caching.
   */
  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result throws NullPointerException with the given message.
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
      // Queries the AppComponent on every call and rejects a null handler with
      // NullPointerException.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
