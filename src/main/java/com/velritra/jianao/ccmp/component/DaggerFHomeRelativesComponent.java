/*
 * Injects a HomeRelativesFragment using Dagger. The Builder takes the AppComponent and the
 * fragment's view. initialize builds a relatives list and an adapter over it, then a presenter
 * that receives PubModel, the view, that same list and adapter, and the error handler. It also
 * builds a layout manager, layout params and two dialogs, all from the view. inject sets the
 * presenter first and then these five fragment fields. All providers except the two AppComponent
 * readers are cached with DoubleCheck, so each object exists once per component.
 */
package com.velritra.jianao.ccmp.component;

import android.widget.RelativeLayout;

import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.FHomeRelativesContract;
import com.velritra.jianao.ccmp.module.FHomeRelativesModule_ProvideEditPhoneDialogFactory;
import com.velritra.jianao.ccmp.module.FHomeRelativesModule_ProvideHomeRelativesAdapterFactory;
import com.velritra.jianao.ccmp.module.FHomeRelativesModule_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.FHomeRelativesModule_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.module.FHomeRelativesModule_ProvideRelativesListFactory;
import com.velritra.jianao.ccmp.module.FHomeRelativesModule_ProvideTDialogFactory;
import com.velritra.jianao.ccmp.presenter.FHomeRelativesPresenter;
import com.velritra.jianao.ccmp.presenter.FHomeRelativesPresenter_Factory;
import com.velritra.jianao.ui.adapter.HomeRelativesAdapter;
import com.velritra.jianao.ui.fragment.HomeRelativesFragment;
import com.velritra.jianao.ui.fragment.HomeRelativesFragment_MembersInjector;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import javax.inject.Provider;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseFragment_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFHomeRelativesComponent implements FHomeRelativesComponent {
  // Raw providers are cast where their values are used; the typed ones return their declared type
  // directly.
  private Provider repositoryManagerProvider;

  private Provider pubModelProvider;

  private Provider<FHomeRelativesContract.View> viewProvider;

  private Provider provideRelativesListProvider;

  private Provider<HomeRelativesAdapter> provideHomeRelativesAdapterProvider;

  private Provider rxErrorHandlerProvider;

  private Provider fHomeRelativesPresenterProvider;

  private Provider<BaseLinearLayoutManager> provideLayoutManagerProvider;

  private Provider<RelativeLayout.LayoutParams> provideLayoutParamsProvider;

  private Provider<TDialog> provideTDialogProvider;

  private Provider<TDialog> provideEditPhoneDialogProvider;

  private DaggerFHomeRelativesComponent(AppComponent appComponentParam, FHomeRelativesContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static FHomeRelativesComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final FHomeRelativesContract.View viewParam) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);

    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(viewParam);

    // Cached once, so the adapter on the next line and the presenter below receive the same List
    // object.
    this.provideRelativesListProvider = DoubleCheck.provider(FHomeRelativesModule_ProvideRelativesListFactory.create());

    // The one adapter instance goes both to the presenter and to the fragment's mAdapter field,
    // because both get() calls return this cached value.
    this.provideHomeRelativesAdapterProvider = DoubleCheck.provider(FHomeRelativesModule_ProvideHomeRelativesAdapterFactory.create(provideRelativesListProvider, viewProvider));

    // This provider is not cached; each get() asks the AppComponent again.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);

    // All five inputs must already be assigned above, since the factory captures the provider
    // fields as they stand when it is created; the arguments follow the order of the factory's
    // create signature.
    this.fHomeRelativesPresenterProvider = DoubleCheck.provider(FHomeRelativesPresenter_Factory.create(pubModelProvider, viewProvider, provideRelativesListProvider, provideHomeRelativesAdapterProvider, rxErrorHandlerProvider));

    // Each view-based provider below is cached on its own, so the layout manager, params and
    // dialogs are each built once, on first inject.
    this.provideLayoutManagerProvider = DoubleCheck.provider(FHomeRelativesModule_ProvideLayoutManagerFactory.create(viewProvider));

    this.provideLayoutParamsProvider = DoubleCheck.provider(FHomeRelativesModule_ProvideLayoutParamsFactory.create(viewProvider));

    // The two TDialog providers share a type but come from separate module factories and are
    // cached separately; this one feeds injectDialog and the next one feeds injectRemarkDialog.
    this.provideTDialogProvider = DoubleCheck.provider(FHomeRelativesModule_ProvideTDialogFactory.create(viewProvider));

    this.provideEditPhoneDialogProvider = DoubleCheck.provider(FHomeRelativesModule_ProvideEditPhoneDialogFactory.create(viewProvider));
  }

  private HomeRelativesFragment injectHomeRelativesFragment(HomeRelativesFragment instance) {
    // Getting the presenter first also builds the relatives list and the adapter, so the mAdapter
    // get() on the next line returns that already-built adapter.
    BaseFragment_MembersInjector.injectMPresenter(instance, (FHomeRelativesPresenter) fHomeRelativesPresenterProvider.get());
    HomeRelativesFragment_MembersInjector.injectMAdapter(instance, provideHomeRelativesAdapterProvider.get());
    HomeRelativesFragment_MembersInjector.injectLinearLayoutManager(instance, provideLayoutManagerProvider.get());
    HomeRelativesFragment_MembersInjector.injectParams(instance, provideLayoutParamsProvider.get());
    HomeRelativesFragment_MembersInjector.injectDialog(instance, provideTDialogProvider.get());
    HomeRelativesFragment_MembersInjector.injectRemarkDialog(instance, provideEditPhoneDialogProvider.get());
    return instance;
  }

  @Override
  public void inject(HomeRelativesFragment homeRelativesFragment) {
    injectHomeRelativesFragment(homeRelativesFragment);
  }

  private static final class Builder implements FHomeRelativesComponent.Builder {
    private AppComponent appComponent;

    private FHomeRelativesContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null is rejected here, so build() only has to detect setters that were never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(FHomeRelativesContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FHomeRelativesComponent build() {
      // Throws IllegalStateException naming the missing type if view or appComponent is unset.
      Preconditions.checkBuilderRequirement(view, FHomeRelativesContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFHomeRelativesComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent fails here with this message, rather than reaching PubModel
      // as null.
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
      // A null error handler fails here, before it can reach the presenter factory.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
