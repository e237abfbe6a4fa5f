/*
 * Builds the object graph for a blood-pressure fragment: a presenter, a BloodInfoAdapter, the list
 * behind it, a layout manager, layout params and a divider. A Builder collects the app component
 * and the view, initialize links the providers together, and inject copies the provided values
 * into the fragment. DoubleCheck wrapping makes each of those objects a single instance per
 * component, created lazily on the first get. Because one cached list provider feeds the adapter,
 * the presenter and the fragment, they all end up holding the same list.
 */
package com.velritra.jianao.ccmp.component;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.FBloodPressureContract;
import com.velritra.jianao.ccmp.module.FBloodPressureModule_ProvideBloodInfoAdapterFactory;
import com.velritra.jianao.ccmp.module.FBloodPressureModule_ProvideBloodInfoListFactory;
import com.velritra.jianao.ccmp.module.FBloodPressureModule_ProvideDividerItemDecorationFactory;
import com.velritra.jianao.ccmp.module.FBloodPressureModule_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.FBloodPressureModule_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.presenter.FBloodPressurePresenter;
import com.velritra.jianao.ccmp.presenter.FBloodPressurePresenter_Factory;
import com.velritra.jianao.ui.adapter.BloodInfoAdapter;
import com.velritra.jianao.ui.fragment.BloodPressureFragment;
import com.velritra.jianao.ui.fragment.BloodPressureFragment_MembersInjector;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFBloodPressureComponent implements FBloodPressureComponent {
  // Uncached bridge to the app component; every get calls repositoryManager on it anew.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider pubModelProvider;

  private Provider<FBloodPressureContract.View> viewProvider;

  // Raw type, hence the (List) cast in the injection method and the rawtypes suppression above.
  private Provider provideBloodInfoListProvider;

  private Provider<BloodInfoAdapter> provideBloodInfoAdapterProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<FBloodPressurePresenter> fBloodPressurePresenterProvider;

  private Provider<BaseLinearLayoutManager> provideLayoutManagerProvider;

  private Provider<RelativeLayout.LayoutParams> provideLayoutParamsProvider;

  private Provider<DividerItemDecoration> provideDividerItemDecorationProvider;

  // Private; instances come only from Builder.build after both inputs have been checked for null.
  private DaggerFBloodPressureComponent(AppComponent appComponentParam,
      FBloodPressureContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static FBloodPressureComponent.Builder builder() {
    return new Builder();
  }

  // Order matters here: each Factory.create call receives the provider fields as they stand at
  // that moment. The adapter line needs the list and view providers already set, and the presenter
  // line needs the model, view, list, adapter and error-handler providers; reordering would hand
  // null into those factories.
  private void initialize(final AppComponent appComponentParam, final FBloodPressureContract.View viewParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));
    // Wraps the builder's view so that every get returns that same view, unchanged.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.provideBloodInfoListProvider = DoubleCheck.provider(FBloodPressureModule_ProvideBloodInfoListFactory.create());
    // The adapter takes the same cached list provider as the presenter and fragment, so all three
    // see one list.
    this.provideBloodInfoAdapterProvider = DoubleCheck.provider(FBloodPressureModule_ProvideBloodInfoAdapterFactory.create(provideBloodInfoListProvider, viewProvider));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // One presenter per component instance, reused across every inject call.
    this.fBloodPressurePresenterProvider = DoubleCheck.provider(FBloodPressurePresenter_Factory.create(pubModelProvider, viewProvider, provideBloodInfoListProvider, provideBloodInfoAdapterProvider, rxErrorHandlerProvider));
    this.provideLayoutManagerProvider = DoubleCheck.provider(FBloodPressureModule_ProvideLayoutManagerFactory.create(viewProvider));
    this.provideLayoutParamsProvider = DoubleCheck.provider(FBloodPressureModule_ProvideLayoutParamsFactory.create(viewProvider));
    this.provideDividerItemDecorationProvider = DoubleCheck.provider(FBloodPressureModule_ProvideDividerItemDecorationFactory.create(viewProvider));
  }

  @Override
  public void inject(BloodPressureFragment fragment) {
    injectBloodPressureFragment(fragment);
  }

  // Each get either builds its object on first use or returns the cached one, so reusing this
  // component for a second fragment shares the presenter, list, adapter and layout objects with
  // the first.
  private BloodPressureFragment injectBloodPressureFragment(BloodPressureFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, fBloodPressurePresenterProvider.get());
    // Cast needed because the list provider is declared without a type argument.
    BloodPressureFragment_MembersInjector.injectBloodInfos(instance, (List) provideBloodInfoListProvider.get());
    BloodPressureFragment_MembersInjector.injectMAdapter(instance, provideBloodInfoAdapterProvider.get());
    BloodPressureFragment_MembersInjector.injectLinearLayoutManager(instance, provideLayoutManagerProvider.get());
    BloodPressureFragment_MembersInjector.injectParams(instance, provideLayoutParamsProvider.get());
    BloodPressureFragment_MembersInjector.injectDecoration(instance, provideDividerItemDecorationProvider.get());
    return instance;
  }

  // Collects the two required inputs; a null passed to either setter fails at once with
  // NullPointerException rather than at build time.
  private static final class Builder implements FBloodPressureComponent.Builder {
    private AppComponent appComponent;

    private FBloodPressureContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(FBloodPressureContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FBloodPressureComponent build() {
      // The view requirement is tested first, so a builder missing both inputs reports the view in
      // its IllegalStateException.
      Preconditions.checkBuilderRequirement(view, FBloodPressureContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFBloodPressureComponent(appComponent, view);
    }
  }

  // Lets PubModel_Factory consume the app component's repositoryManager method as an ordinary
  // Provider.
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null repository manager into a NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Provider view of the app component's rxErrorHandler method, used only by the presenter factory
  // and not cached.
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
