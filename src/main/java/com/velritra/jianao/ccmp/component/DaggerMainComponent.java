/*
 * Builds the main screen's object graph from an app component and a main view, then fills a
 * MainActivity's presenter, pager adapter and thirteen dialog fields. initialize assigns every
 * provider once; the presenter draws on the shared model, the view and the error handler, while
 * the adapter and each dialog depend only on the view. The wrapped providers create their object
 * on first get() and keep it, so one component yields one presenter, one adapter and one instance
 * of each dialog. inject then pulls every provider in a fixed order and stores the results on the
 * activity.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.MainContract;
import com.velritra.jianao.ccmp.module.MainModule_ProvideDwSettingDialogFactory;
import com.velritra.jianao.ccmp.module.MainModule_ProvideGwSettingDialogFactory;
import com.velritra.jianao.ccmp.module.MainModule_ProvideMainPagerAdapterFactory;
import com.velritra.jianao.ccmp.module.MainModule_ProvideShareDialogFactory;
import com.velritra.jianao.ccmp.module.MainModule_ProvideTwjGwSettingDialogFactory;
import com.velritra.jianao.ccmp.module.MainModule_ProvideTwjInputDialogFactory;
import com.velritra.jianao.ccmp.module.MainModule_ProvideTwjSettingDialogFactory;
import com.velritra.jianao.ccmp.module.MainModule_ProvideTwtSettingDialogFactory;
import com.velritra.jianao.ccmp.module.MainModule_ProvideWdbcSettingDialogFactory;
import com.velritra.jianao.ccmp.module.MainModule_ProvideXueyaInputDialogFactory;
import com.velritra.jianao.ccmp.module.MainModule_ProvideXueyaLanguageSelectDialogFactory;
import com.velritra.jianao.ccmp.module.MainModule_ProvideXueyangInputDialogFactory;
import com.velritra.jianao.ccmp.module.MainModule_ProvidetwjDwSettingDialogFactory;
import com.velritra.jianao.ccmp.module.MainModule_ProvidexueyaV3_0SettingDialogFactory;
import com.velritra.jianao.ccmp.presenter.MainPresenter;
import com.velritra.jianao.ccmp.presenter.MainPresenter_Factory;
import com.velritra.jianao.ui.activity.MainActivity;
import com.velritra.jianao.ui.activity.MainActivity_MembersInjector;
import com.velritra.jianao.ui.adapter.MainPagerAdapter;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class DaggerMainComponent implements MainComponent {
  /**
   * Raw provider fields; the concrete types are restored by the casts in injectMainActivity.
   */
  private Provider provideDwSettingDialogProvider;

  private Provider providetwjDwSettingDialogProvider;

  private Provider provideWdbcSettingDialogProvider;

  private Provider provideMainPagerAdapterProvider;

  private Provider mainPresenterProvider;

  private Provider provideTwtSettingDialogProvider;

  private Provider provideShareDialogProvider;

  private Provider provideTwjSettingDialogProvider;

  private Provider provideGwSettingDialogProvider;

  private Provider provideTwjGwSettingDialogProvider;

  private Provider provideTwjInputDialogProvider;

  private Provider provideXueyaInputDialogProvider;

  private Provider providexueyaV3_0SettingDialogProvider;

  private Provider provideXueyaLanguageSelectDialogProvider;

  private Provider provideXueyangInputDialogProvider;

  private Provider repositoryManagerProvider;

  private Provider pubModelProvider;

  /**
   * Typed because it is the one provider every module factory below receives.
   */
  private Provider<MainContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Reached only through Builder.build, which has already verified that both arguments were set.
   */
  private DaggerMainComponent(AppComponent appComponent, MainContract.View view) {

    initialize(appComponent, view);

  }

  public static MainComponent.Builder builder() {

    return new DaggerMainComponent.Builder();

  }

  @SuppressWarnings("unchecked")

  private void initialize(final AppComponent appComponent, MainContract.View viewParam) {

    // Not wrapped in a cache, so each get() goes back to the app component; the model provider
    // built next is wrapped and keeps whatever it creates.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);

    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));

    // Must be assigned before any factory below captures it, otherwise those factories would hold
    // a null provider.
    this.viewProvider = InstanceFactory.create(viewParam);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);

    // Needs the model, view and error-handler providers, which is why those three are assigned
    // above it.
    this.mainPresenterProvider =
      DoubleCheck.provider(
        MainPresenter_Factory.create(pubModelProvider, viewProvider, rxErrorHandlerProvider));

    // From here down each factory takes only the view provider, so the order among these
    // assignments can change freely as long as they stay after the view provider.
    this.provideMainPagerAdapterProvider =
      DoubleCheck.provider(MainModule_ProvideMainPagerAdapterFactory.create(viewProvider));

    // Each dialog has its own cached provider, so the thirteen dialogs are distinct objects, and
    // calling get() twice on one provider yields the same dialog.
    this.provideShareDialogProvider =
      DoubleCheck.provider(MainModule_ProvideShareDialogFactory.create(viewProvider));

    this.provideTwtSettingDialogProvider =
      DoubleCheck.provider(MainModule_ProvideTwtSettingDialogFactory.create(viewProvider));

    this.provideTwjSettingDialogProvider =
      DoubleCheck.provider(MainModule_ProvideTwjSettingDialogFactory.create(viewProvider));

    this.provideGwSettingDialogProvider =
      DoubleCheck.provider(MainModule_ProvideGwSettingDialogFactory.create(viewProvider));

    this.provideTwjGwSettingDialogProvider =
      DoubleCheck.provider(MainModule_ProvideTwjGwSettingDialogFactory.create(viewProvider));

    this.provideTwjInputDialogProvider =
      DoubleCheck.provider(MainModule_ProvideTwjInputDialogFactory.create(viewProvider));

    this.provideXueyaInputDialogProvider =
      DoubleCheck.provider(MainModule_ProvideXueyaInputDialogFactory.create(viewProvider));

    this.providexueyaV3_0SettingDialogProvider =
      DoubleCheck.provider(MainModule_ProvidexueyaV3_0SettingDialogFactory.create(viewProvider));

    this.provideXueyaLanguageSelectDialogProvider =
      DoubleCheck.provider(MainModule_ProvideXueyaLanguageSelectDialogFactory.create(viewProvider));

    this.provideXueyangInputDialogProvider =
      DoubleCheck.provider(MainModule_ProvideXueyangInputDialogFactory.create(viewProvider));

    this.provideDwSettingDialogProvider =
      DoubleCheck.provider(MainModule_ProvideDwSettingDialogFactory.create(viewProvider));

    this.providetwjDwSettingDialogProvider =
      DoubleCheck.provider(MainModule_ProvidetwjDwSettingDialogFactory.create(viewProvider));

    this.provideWdbcSettingDialogProvider =
      DoubleCheck.provider(MainModule_ProvideWdbcSettingDialogFactory.create(viewProvider));

  }

  /**
   * Reusing this component for another activity hands it the same presenter, adapter and dialogs
   * already cached here.
   */
  @Override

  public void inject(MainActivity activity) {

    injectMainActivity(activity);

  }

  /**
   * Returns the activity it was given; inject ignores the return value.
   */
  private MainActivity injectMainActivity(MainActivity instance) {

    // The presenter is injected first; its first get() builds the model and, through the
    // repository provider, asks the app component for the repository manager.
    BaseActivity_MembersInjector.injectMPresenter(
      instance, (MainPresenter) mainPresenterProvider.get());

    // Casts are required because the fields are raw Provider; a provider yielding another type
    // would fail here with a ClassCastException.
    MainActivity_MembersInjector.injectAdapter(
      instance, (MainPagerAdapter) provideMainPagerAdapterProvider.get());

    // The dialog injections follow the same order as their provider assignments are read, one
    // get() per field; each call after the first inject returns the cached dialog.
    MainActivity_MembersInjector.injectShareDialog(
      instance, (TDialog) provideShareDialogProvider.get());

    MainActivity_MembersInjector.injectTwtSettingDialog(
      instance, (TDialog) provideTwtSettingDialogProvider.get());

    MainActivity_MembersInjector.injectTwjSettingDialog(
      instance, (TDialog) provideTwjSettingDialogProvider.get());

    MainActivity_MembersInjector.injectGwSettingDialog(
      instance, (TDialog) provideGwSettingDialogProvider.get());

    MainActivity_MembersInjector.injectTwjGwSettingDialog(
      instance, (TDialog) provideTwjGwSettingDialogProvider.get());

    MainActivity_MembersInjector.injectTwjInputDialog(
      instance, (TDialog) provideTwjInputDialogProvider.get());

    MainActivity_MembersInjector.injectXueyaInputDialog(
      instance, (TDialog) provideXueyaInputDialogProvider.get());

    MainActivity_MembersInjector.injectXueyaV3_0SettingDialog(
      instance, (TDialog) providexueyaV3_0SettingDialogProvider.get());

    MainActivity_MembersInjector.injectXueyaLanguageSelectDialog(
      instance, (TDialog) provideXueyaLanguageSelectDialogProvider.get());

    MainActivity_MembersInjector.injectXueyangInputDialog(
      instance, (TDialog) provideXueyangInputDialogProvider.get());

    MainActivity_MembersInjector.injectDwSettingDialog(
      instance, (TDialog) provideDwSettingDialogProvider.get());

    MainActivity_MembersInjector.injectTwjDwSettingDialog(
      instance, (TDialog) providetwjDwSettingDialogProvider.get());

    // Last of the thirteen dialog fields; adding a dialog means a new provider field, an
    // assignment in initialize and a matching injection here.
    MainActivity_MembersInjector.injectWdbcSettingDialog(
      instance, (TDialog) provideWdbcSettingDialogProvider.get());

    return instance;

  }

  private static final class Builder implements MainComponent.Builder {

    private AppComponent appComponent;

    private MainContract.View view;

    @Override

    public Builder appComponent(AppComponent appComponent) {

      // Null is rejected immediately with a NullPointerException; calling again overwrites the
      // stored value.
      this.appComponent = Preconditions.checkNotNull(appComponent);

      return this;

    }

    @Override

    public Builder view(MainContract.View view) {

      // Same rule as the app component setter: null fails at once, and the last value set wins.
      this.view = Preconditions.checkNotNull(view);

      return this;

    }

    @Override

    public MainComponent build() {

      // Throws IllegalStateException when view was never supplied; the view is checked before the
      // app component, so a builder missing both reports the view.
      Preconditions.checkBuilderRequirement(view, MainContract.View.class);

      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

      // Every build() call yields an independent component whose cached presenter, adapter and
      // dialogs are not shared with other components.
      return new DaggerMainComponent(appComponent, view);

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

      // Asks the app component on every call; a null repository manager throws a
      // NullPointerException with this message.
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

      // Same per-call lookup for the error handler, with the same null check and message.
      return Preconditions.checkNotNull(
        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");

    }

  }

}
