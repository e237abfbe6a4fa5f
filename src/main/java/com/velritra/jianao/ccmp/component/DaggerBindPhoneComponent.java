/*
 * Wires BindPhoneActivity to its presenter and an area-code dialog. One cached phone-area-code
 * list and one cached area-code adapter are shared by the presenter, the adapter and the dialog.
 * The builder collects the view and the AppComponent. The constructor builds every provider once,
 * and inject() writes the presenter and the TDialog into the activity. Each DoubleCheck provider
 * creates its object on the first get() and returns it again for the life of this component, so a
 * new component gets new lists, adapters and dialogs.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.BindPhoneContract;
import com.velritra.jianao.ccmp.module.BindPhoneModule_ProvideChooseAreaCodeAdapterFactory;
import com.velritra.jianao.ccmp.module.BindPhoneModule_ProvidePhoneAreaCodeEntitiesListFactory;
import com.velritra.jianao.ccmp.module.BindPhoneModule_ProvideTDialogFactory;
import com.velritra.jianao.ccmp.presenter.BindPhonePresenter;
import com.velritra.jianao.ccmp.presenter.BindPhonePresenter_Factory;
import com.velritra.jianao.ui.activity.BindPhoneActivity;
import com.velritra.jianao.ui.activity.BindPhoneActivity_MembersInjector;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerBindPhoneComponent implements BindPhoneComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider pubModelProvider;

  private Provider<BindPhoneContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Raw Provider for the cached area-code list. It is passed to the adapter, presenter and dialog
   * factories.
   */
  private Provider providePhoneAreaCodeEntitiesListProvider;

  /**
   * Raw Provider for the cached area-code adapter. It is passed to both the presenter and the
   * dialog factories.
   */
  private Provider provideChooseAreaCodeAdapterProvider;

  private Provider<BindPhonePresenter> bindPhonePresenterProvider;

  private Provider<TDialog> provideTDialogProvider;

  private DaggerBindPhoneComponent(AppComponent appComponentParam, BindPhoneContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static BindPhoneComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows the dependencies: list, then adapter, then presenter and dialog. Each
   * create() captures the field's value at that moment, so reordering would hand a factory null.
   */
  private void initialize(final AppComponent appComponentParam, final BindPhoneContract.View viewParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // The list factory takes no inputs. DoubleCheck makes it one list per component, so every
    // factory that calls get() on this provider sees the same object.
    this.providePhoneAreaCodeEntitiesListProvider = DoubleCheck.provider(BindPhoneModule_ProvidePhoneAreaCodeEntitiesListFactory.create());
    // The adapter is built from that shared list and the view. It must be assigned after the list
    // provider and before both of its consumers below.
    this.provideChooseAreaCodeAdapterProvider = DoubleCheck.provider(BindPhoneModule_ProvideChooseAreaCodeAdapterFactory.create(providePhoneAreaCodeEntitiesListProvider, viewProvider));
    // The presenter gets the same list and adapter providers as the dialog. Changes the presenter
    // makes to the list are on the object the adapter and dialog hold.
    this.bindPhonePresenterProvider = DoubleCheck.provider(BindPhonePresenter_Factory.create(pubModelProvider, viewProvider, rxErrorHandlerProvider, providePhoneAreaCodeEntitiesListProvider, provideChooseAreaCodeAdapterProvider));
    // The dialog takes the view, adapter and list. Because those are cached, it shares them with
    // the presenter rather than creating copies.
    this.provideTDialogProvider = DoubleCheck.provider(BindPhoneModule_ProvideTDialogFactory.create(viewProvider, provideChooseAreaCodeAdapterProvider, providePhoneAreaCodeEntitiesListProvider));
  }

  /**
   * The presenter is injected first, then the dialog. Whichever get() runs first triggers creation
   * of the shared list and adapter.
   */
  private BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, bindPhonePresenterProvider.get());
    BindPhoneActivity_MembersInjector.injectTDialog(instance, provideTDialogProvider.get());
    return instance;
  }

  @Override
  public void inject(BindPhoneActivity activity) {
    injectBindPhoneActivity(activity);
  }

  private static final class Builder implements BindPhoneComponent.Builder {
    private AppComponent appComponent;

    private BindPhoneContract.View view;

    private Builder() {
    }

    @Override
    public BindPhoneComponent.Builder view(BindPhoneContract.View view) {
      // Null fails immediately with a NullPointerException. Calling again replaces the stored
      // view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BindPhoneComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BindPhoneComponent build() {
      // If the view or the AppComponent is still unset, build() throws an IllegalStateException
      // naming that type.
      Preconditions.checkBuilderRequirement(view, BindPhoneContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBindPhoneComponent(appComponent, view);
    }
  }

  /**
   * Looks up the repository manager from the AppComponent on every get(), without caching. A null
   * answer raises a NullPointerException with the message below.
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
   * Looks up the RxErrorHandler the same way and rejects a null result.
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
