/*
 * Assembles the objects behind the share list screen and hands them to one MyShareActivity. The
 * builder takes the view and the AppComponent, and initialize chains providers from them so that
 * later ones wrap earlier ones. Most providers are wrapped in DoubleCheck, so each value is
 * created once, on the first get during inject, and kept for the life of this component. Only the
 * view provider and the two bridges to the AppComponent are not wrapped. The presenter and the
 * adapter read the same memoized list provider, so they share one list, and the adapter passed to
 * the presenter is the one set on the activity.
 */
package com.velritra.jianao.ccmp.component;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.MyShareContract;
import com.velritra.jianao.ccmp.module.MyShareModule_ProvideDividerItemDecorationFactory;
import com.velritra.jianao.ccmp.module.MyShareModule_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.MyShareModule_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.module.MyShareModule_ProvideMyShareAdapterFactory;
import com.velritra.jianao.ccmp.module.MyShareModule_ProvideMyShareListFactory;
import com.velritra.jianao.ccmp.presenter.MySharePresenter;
import com.velritra.jianao.ccmp.presenter.MySharePresenter_Factory;
import com.velritra.jianao.ui.activity.MyShareActivity;
import com.velritra.jianao.ui.activity.MyShareActivity_MembersInjector;
import com.velritra.jianao.ui.adapter.MyShareAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.integration.IRepositoryManager;

@SuppressWarnings("unchecked")
public final class DaggerMyShareComponent implements MyShareComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider pubModelProvider;

  private Provider<MyShareContract.View> viewProvider;

  /**
   * Memoized, so the single list it returns backs both the adapter and the presenter.
   */
  private Provider provideMyShareListProvider;

  private Provider<MyShareAdapter> provideMyShareAdapterProvider;

  private Provider<MySharePresenter> mySharePresenterProvider;

  private Provider<BaseLinearLayoutManager> provideLayoutManagerProvider;

  private Provider<DividerItemDecoration> provideDividerItemDecorationProvider;

  private Provider<RelativeLayout.LayoutParams> provideLayoutParamsProvider;

  private DaggerMyShareComponent(
      AppComponent appComponentParam, MyShareContract.View viewParam) {
    // Wiring only. Objects are created lazily when inject first asks for them.
    initialize(appComponentParam, viewParam);
  }

  public static MyShareComponent.Builder builder() {
    // Both view and appComponent must be set before build, or build throws.
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final MyShareContract.View viewParam) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponentParam);
    // PubModel is memoized, so the repository manager is looked up only once, when the model is
    // first created.
    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    // Must be assigned before the adapter and presenter factories capture it. Reordering would
    // pass them a null provider.
    this.provideMyShareListProvider = DoubleCheck.provider(MyShareModule_ProvideMyShareListFactory.create());
    this.provideMyShareAdapterProvider =
        DoubleCheck.provider(
            MyShareModule_ProvideMyShareAdapterFactory.create(
                provideMyShareListProvider, viewProvider));
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponentParam);
    // Shares the memoized list and adapter providers, so the presenter holds the exact adapter the
    // activity is given.
    this.mySharePresenterProvider =
        DoubleCheck.provider(
            MySharePresenter_Factory.create(
                pubModelProvider,
                viewProvider,
                provideMyShareListProvider,
                provideMyShareAdapterProvider,
                rxErrorHandlerProvider));
    this.provideLayoutManagerProvider =
        DoubleCheck.provider(MyShareModule_ProvideLayoutManagerFactory.create(viewProvider));
    // The layout manager, divider and layout params each depend only on the view and are built on
    // their first get during injection.
    this.provideDividerItemDecorationProvider =
        DoubleCheck.provider(MyShareModule_ProvideDividerItemDecorationFactory.create(viewProvider));
    this.provideLayoutParamsProvider =
        DoubleCheck.provider(MyShareModule_ProvideLayoutParamsFactory.create(viewProvider));
  }

  @Override
  public void inject(MyShareActivity activity) {
    injectMyShareActivity(activity);
  }

  private MyShareActivity injectMyShareActivity(MyShareActivity instance) {
    // The presenter is requested first, and building it also creates the list and the adapter. The
    // adapter fetched on the next line is therefore the cached one. Repeating inject reuses every
    // instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mySharePresenterProvider.get());
    MyShareActivity_MembersInjector.injectMAdapter(instance, provideMyShareAdapterProvider.get());
    MyShareActivity_MembersInjector.injectLinearLayoutManager(instance, provideLayoutManagerProvider.get());
    MyShareActivity_MembersInjector.injectDividerItemDecoration(instance, provideDividerItemDecorationProvider.get());
    MyShareActivity_MembersInjector.injectParams(instance, provideLayoutParamsProvider.get());
    return instance;
  }

  private static final class Builder implements MyShareComponent.Builder {
    private MyShareContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MyShareContract.View view) {
    // Rejects null at once with NullPointerException.
    this.view = Preconditions.checkNotNull(view);
    return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
    this.appComponent = Preconditions.checkNotNull(appComponent);
    return this;
    }

    @Override
    public MyShareComponent build() {
      // Throws IllegalStateException for whichever required value is still unset.
      Preconditions.checkBuilderRequirement(view, MyShareContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyShareComponent(appComponent, view);
    }
  }

  /**
   * Turns the AppComponent's repository manager into a Provider. A null result throws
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
   * Same bridge for the RxErrorHandler. Each get reads the AppComponent anew, but only the
   * memoized presenter reads it, so it is read once.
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
