/*
 * Assembles the profile screen's presenter and dialogs and injects them into one PersonalActivity.
 * The builder takes the view and the AppComponent, and initialize chains providers from them. All
 * providers except the view and the two AppComponent bridges are memoized with DoubleCheck, so
 * each object is made on its first get during inject and kept afterwards. One memoized area-code
 * list and one chooser adapter built from it are shared by the presenter and by the area-code
 * dialog. Both therefore work on the same list and adapter objects.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.PersonalContract;
import com.velritra.jianao.ccmp.module.PersonalModule_ProvideChooseAreaCodeAdapterFactory;
import com.velritra.jianao.ccmp.module.PersonalModule_ProvideEditEmailDialogFactory;
import com.velritra.jianao.ccmp.module.PersonalModule_ProvideEditPhoneDialogFactory;
import com.velritra.jianao.ccmp.module.PersonalModule_ProvidePhoneAreaCodeDialogFactory;
import com.velritra.jianao.ccmp.module.PersonalModule_ProvidePhoneAreaCodeEntitiesListFactory;
import com.velritra.jianao.ccmp.module.PersonalModule_ProvideTDialogFactory;
import com.velritra.jianao.ccmp.presenter.PersonalPresenter;
import com.velritra.jianao.ccmp.presenter.PersonalPresenter_Factory;
import com.velritra.jianao.ui.activity.PersonalActivity;
import com.velritra.jianao.ui.activity.PersonalActivity_MembersInjector;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.integration.IRepositoryManager;

@SuppressWarnings("unchecked")
public final class DaggerPersonalComponent implements PersonalComponent {
  private Provider<TDialog> provideTDialogProvider;

  private Provider<TDialog> provideEditPhoneDialogProvider;

  private Provider<TDialog> provideEditEmailDialogProvider;

  private Provider pubModelProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<PersonalContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Memoized, so the same list reaches the chooser adapter, the presenter and the area-code
   * dialog.
   */
  private Provider providePhoneAreaCodeEntitiesListProvider;

  private Provider<PersonalPresenter> personalPresenterProvider;

  /**
   * Built from the shared list and the view. Being memoized, the presenter and the area-code
   * dialog receive the same adapter.
   */
  private Provider provideChooseAreaCodeAdapterProvider;

  private Provider<TDialog> providePhoneAreaCodeDialogProvider;

  private DaggerPersonalComponent(
      AppComponent appComponentParam, PersonalContract.View viewParam) {
    // Wiring only. No dialog or presenter exists until inject asks for it.
    initialize(appComponentParam, viewParam);
  }

  public static PersonalComponent.Builder builder() {
    // view and appComponent are both required before build.
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final PersonalContract.View viewParam) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponentParam);
    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponentParam);
    // Assigned before the adapter, presenter and dialog factories that capture it. Each create
    // keeps the reference it receives, so reordering would give them null.
    this.providePhoneAreaCodeEntitiesListProvider = DoubleCheck.provider(PersonalModule_ProvidePhoneAreaCodeEntitiesListFactory.create());
    this.provideChooseAreaCodeAdapterProvider =
        DoubleCheck.provider(
            PersonalModule_ProvideChooseAreaCodeAdapterFactory.create(
                providePhoneAreaCodeEntitiesListProvider, viewProvider));
    // The presenter gets the same list and adapter providers the area-code dialog uses below, so
    // changes it makes to them reach that dialog's objects.
    this.personalPresenterProvider =
        DoubleCheck.provider(
            PersonalPresenter_Factory.create(
                pubModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                providePhoneAreaCodeEntitiesListProvider,
                provideChooseAreaCodeAdapterProvider));
    // Each of the four dialogs has its own provider, each memoized on its own. The first three
    // depend only on the view.
    this.provideTDialogProvider = DoubleCheck.provider(PersonalModule_ProvideTDialogFactory.create(viewProvider));
    this.provideEditPhoneDialogProvider =
        DoubleCheck.provider(PersonalModule_ProvideEditPhoneDialogFactory.create(viewProvider));
    this.provideEditEmailDialogProvider =
        DoubleCheck.provider(PersonalModule_ProvideEditEmailDialogFactory.create(viewProvider));
    // Needs the adapter and the list, so it comes after both are assigned.
    this.providePhoneAreaCodeDialogProvider =
        DoubleCheck.provider(
            PersonalModule_ProvidePhoneAreaCodeDialogFactory.create(
                viewProvider, provideChooseAreaCodeAdapterProvider, providePhoneAreaCodeEntitiesListProvider));
  }

  @Override
  public void inject(PersonalActivity activity) {
    injectPersonalActivity(activity);
  }

  private PersonalActivity injectPersonalActivity(PersonalActivity instance) {
    // The presenter is fetched first and builds the list and the adapter on the way. The area-code
    // dialog at the end then reuses both cached objects. A second inject reuses every instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, personalPresenterProvider.get());
    PersonalActivity_MembersInjector.injectRenameDialog(instance, provideTDialogProvider.get());
    PersonalActivity_MembersInjector.injectEditPhone(instance, provideEditPhoneDialogProvider.get());
    PersonalActivity_MembersInjector.injectEditEmail(instance, provideEditEmailDialogProvider.get());
    PersonalActivity_MembersInjector.injectPhoneAreaCode(instance, providePhoneAreaCodeDialogProvider.get());
    return instance;
  }

  private static final class Builder implements PersonalComponent.Builder {
    private PersonalContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(PersonalContract.View view) {
    // Null is rejected at once with NullPointerException.
    this.view = Preconditions.checkNotNull(view);
    return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
    this.appComponent = Preconditions.checkNotNull(appComponent);
    return this;
    }

    @Override
    public PersonalComponent build() {
      // Throws IllegalStateException naming the type still missing.
      Preconditions.checkBuilderRequirement(view, PersonalContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPersonalComponent(appComponent, view);
    }
  }

  /**
   * Wraps the AppComponent's repository manager as a Provider. A null return throws
   * NullPointerException with the message below.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same bridge for the RxErrorHandler. Only the memoized presenter reads it, so it is fetched
   * once.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
