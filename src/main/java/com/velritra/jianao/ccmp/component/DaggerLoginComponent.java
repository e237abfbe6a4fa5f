/*
 * Builds the login screen's object graph from an app-level component and a login view, then fills
 * a LoginActivity's presenter and dialog fields. The builder collects both inputs and the private
 * constructor passes them to initialize, which wires the providers in dependency order. The
 * wrapped providers create their object on the first get() and return it on later calls, so the
 * presenter, area-code adapter, dialog and area-code list each exist once per component. The
 * repository manager and error handler are fetched from the app component on each request.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.LoginContract;
import com.velritra.jianao.ccmp.module.LoginModule_ProvideChooseAreaCodeAdapterFactory;
import com.velritra.jianao.ccmp.module.LoginModule_ProvidePhoneAreaCodeEntitiesListFactory;
import com.velritra.jianao.ccmp.module.LoginModule_ProvideTDialogFactory;
import com.velritra.jianao.ccmp.presenter.LoginPresenter;
import com.velritra.jianao.ccmp.presenter.LoginPresenter_Factory;
import com.velritra.jianao.ui.activity.LoginActivity;
import com.velritra.jianao.ui.activity.LoginActivity_MembersInjector;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class DaggerLoginComponent implements LoginComponent {
  private Provider provideChooseAreaCodeAdapterProvider;

  private Provider provideTDialogProvider;

  private Provider loginPresenterProvider;

  private Provider repositoryManagerProvider;

  private Provider pubModelProvider;

  private Provider<LoginContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider providePhoneAreaCodeEntitiesListProvider;

  private DaggerLoginComponent(AppComponent appComponent, LoginContract.View view) {

    initialize(appComponent, view);

  }

  public static LoginComponent.Builder builder() {

    return new DaggerLoginComponent.Builder();

  }

  @SuppressWarnings("unchecked")

  private void initialize(final AppComponent appComponent, LoginContract.View viewParam) {

    // Assigned first because the model factory below captures this field's current value;
    // assigning it later would hand that factory a null provider.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);

    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));

    // Every get() on this provider returns the very view object passed to the builder.
    this.viewProvider = InstanceFactory.create(viewParam);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);

    // This single list provider is handed to the adapter, presenter and dialog factories, so all
    // three draw on the one cached list of this component.
    this.providePhoneAreaCodeEntitiesListProvider =
      DoubleCheck.provider(
        LoginModule_ProvidePhoneAreaCodeEntitiesListFactory.create());

    this.provideChooseAreaCodeAdapterProvider =
      DoubleCheck.provider(
        LoginModule_ProvideChooseAreaCodeAdapterFactory.create(
          providePhoneAreaCodeEntitiesListProvider, viewProvider));

    // Placed after the adapter provider because it consumes it; the dialog provider below likewise
    // needs both the list and adapter providers to exist already.
    this.loginPresenterProvider =
      DoubleCheck.provider(
        LoginPresenter_Factory.create(
          pubModelProvider,
          viewProvider,
          rxErrorHandlerProvider,
          providePhoneAreaCodeEntitiesListProvider,
          provideChooseAreaCodeAdapterProvider));

    this.provideTDialogProvider =
      DoubleCheck.provider(
        LoginModule_ProvideTDialogFactory.create(
          viewProvider,
          provideChooseAreaCodeAdapterProvider,
          providePhoneAreaCodeEntitiesListProvider));

  }

  @Override

  public void inject(LoginActivity activity) {

    // A second inject on this component, even with another activity, reuses the cached presenter
    // and dialog; fresh ones need a new component from builder().
    injectLoginActivity(activity);

  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {

    // The first get() here creates the presenter and, through its factory, whatever it pulls in;
    // the cast is needed because the field is a raw Provider.
    BaseActivity_MembersInjector.injectMPresenter(
      instance, (LoginPresenter) loginPresenterProvider.get());

    LoginActivity_MembersInjector.injectTDialog(
      instance, (TDialog) provideTDialogProvider.get());

    return instance;

  }

  private static final class Builder implements LoginComponent.Builder {

    private AppComponent appComponent;

    private LoginContract.View view;

    @Override

    public Builder appComponent(AppComponent appComponent) {

      // Rejects null at once with a NullPointerException rather than at build time; a second call
      // replaces the earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);

      return this;

    }

    @Override

    public Builder view(LoginContract.View view) {

      this.view = Preconditions.checkNotNull(view);

      return this;

    }

    @Override

    public LoginComponent build() {

      // Throws IllegalStateException if view was never set; the app component is checked next, so
      // a builder missing both reports the view.
      Preconditions.checkBuilderRequirement(view, LoginContract.View.class);

      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

      return new DaggerLoginComponent(appComponent, view);

    }

  }

  // Exposes the app component's repository manager as a provider.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {

    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {

      this.appComponent = appComponent;

    }

    @Override

    public IRepositoryManager get() {

      // Nothing is cached here: each get() asks the app component again, and a null answer throws
      // a NullPointerException carrying this message.
      return Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");

    }

  }

  // Exposes the app component's error handler as a provider.
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {

    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {

      this.appComponent = appComponent;

    }

    @Override

    public RxErrorHandler get() {

      return Preconditions.checkNotNull(
        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");

    }

  }

}
