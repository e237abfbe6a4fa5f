/*
 * Wires AboutAppActivity to its presenter and two dialogs. The builder collects a view and the
 * AppComponent, the private constructor builds the providers once, and inject() writes three
 * fields on the activity. The repository manager and error handler come from the AppComponent
 * through small adapter providers. PubModel, the presenter and both dialogs are wrapped in
 * DoubleCheck, so each is created on its first get() and reused for as long as this component
 * instance lives. The view is kept as a fixed instance and fed to the presenter factory and to
 * both dialog factories.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.AboutAppContract;
import com.velritra.jianao.ccmp.module.AboutAppModule_ProvideLanguageSettingDialogFactory;
import com.velritra.jianao.ccmp.module.AboutAppModule_ProvideShareDialogFactory;
import com.velritra.jianao.ccmp.presenter.AboutAppPresenter;
import com.velritra.jianao.ccmp.presenter.AboutAppPresenter_Factory;
import com.velritra.jianao.ui.activity.AboutAppActivity;
import com.velritra.jianao.ui.activity.AboutAppActivity_MembersInjector;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAboutAppComponent implements AboutAppComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Declared as a raw Provider. It holds the cached PubModel and in this class is passed only to
   * the presenter factory.
   */
  private Provider pubModelProvider;

  private Provider<AboutAppContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AboutAppPresenter> aboutAppPresenterProvider;

  private Provider<TDialog> provideLanguageSettingDialogProvider;

  private Provider<TDialog> provideShareDialogProvider;

  private DaggerAboutAppComponent(AppComponent appComponentParam, AboutAppContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static AboutAppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create() call receives the fields' current values, so a provider must
   * be assigned before any provider that wraps it. Moving the presenter line above
   * pubModelProvider would pass it null.
   */
  private void initialize(final AppComponent appComponentParam, final AboutAppContract.View viewParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    // Because of DoubleCheck, the presenter is built on the first get() and the same object comes
    // back afterwards. Injecting the same activity twice through one component therefore reuses
    // one presenter.
    this.aboutAppPresenterProvider = DoubleCheck.provider(AboutAppPresenter_Factory.create(pubModelProvider, viewProvider, rxErrorHandlerProvider));
    // Each dialog has its own cached provider built from the view, so the activity gets two
    // separate TDialog objects even though they share a type.
    this.provideLanguageSettingDialogProvider = DoubleCheck.provider(AboutAppModule_ProvideLanguageSettingDialogFactory.create(viewProvider));
    this.provideShareDialogProvider = DoubleCheck.provider(AboutAppModule_ProvideShareDialogFactory.create(viewProvider));
  }

  /**
   * The first get() on each provider is what creates its object. The presenter goes into the base
   * activity's mPresenter field, then each dialog goes into its own field.
   */
  private AboutAppActivity injectAboutAppActivity(AboutAppActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, aboutAppPresenterProvider.get());
    AboutAppActivity_MembersInjector.injectLanguageSettingDialog(instance, provideLanguageSettingDialogProvider.get());
    AboutAppActivity_MembersInjector.injectShareDialog(instance, provideShareDialogProvider.get());
    return instance;
  }

  @Override
  public void inject(AboutAppActivity activity) {
    injectAboutAppActivity(activity);
  }

  private static final class Builder implements AboutAppComponent.Builder {
    private AppComponent appComponent;

    private AboutAppContract.View view;

    private Builder() {
    }

    @Override
    public AboutAppComponent.Builder view(AboutAppContract.View view) {
      // A null view fails here with a NullPointerException instead of later in build(). Calling
      // the setter again replaces the earlier value.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AboutAppComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AboutAppComponent build() {
      // If view or appComponent was never set, build() throws an IllegalStateException naming the
      // missing type. Each call returns a new component with its own caches.
      Preconditions.checkBuilderRequirement(view, AboutAppContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAboutAppComponent(appComponent, view);
    }
  }

  /**
   * Asks the AppComponent for its repository manager on every get() without caching. A null result
   * becomes a NullPointerException with the message below.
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
   * Same pattern for the RxErrorHandler: nothing is cached, and a null result from the
   * AppComponent is rejected.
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
