/*
 * Supplies the target-choosing screen with its presenter, its index list and list adapter, plus a
 * layout manager, divider decoration and layout params made from the view, and injects all six
 * into a TargetChooseActivity. Each module-made object and the presenter are memoized per
 * component. The index list is the shared piece: one memoized list feeds the adapter, the
 * presenter and the activity's datas field, so all three hold the same list object.
 */
package com.velritra.jianao.ccmp.component;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.TargetChooseContract;
import com.velritra.jianao.ccmp.module.TargetChooseModule_ProvideDividerItemDecorationFactory;
import com.velritra.jianao.ccmp.module.TargetChooseModule_ProvideIndexListFactory;
import com.velritra.jianao.ccmp.module.TargetChooseModule_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.TargetChooseModule_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.module.TargetChooseModule_ProvideTargetIndexAdapterFactory;
import com.velritra.jianao.ccmp.presenter.TargetChoosePresenter;
import com.velritra.jianao.ccmp.presenter.TargetChoosePresenter_Factory;
import com.velritra.jianao.ui.activity.TargetChooseActivity;
import com.velritra.jianao.ui.activity.TargetChooseActivity_MembersInjector;
import com.velritra.jianao.ui.adapter.TargetIndexAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerTargetChooseComponent implements TargetChooseComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider pubModelProvider;

  private Provider<TargetChooseContract.View> viewProvider;

  /**
   * Declared as a raw Provider, which is why injection casts its value to List.
   */
  private Provider provideIndexListProvider;

  private Provider<TargetIndexAdapter> provideTargetIndexAdapterProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<TargetChoosePresenter> targetChoosePresenterProvider;

  private Provider<BaseLinearLayoutManager> provideLayoutManagerProvider;

  private Provider<DividerItemDecoration> provideDividerItemDecorationProvider;

  private Provider<RelativeLayout.LayoutParams> provideLayoutParamsProvider;

  public static TargetChooseComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The index list provider must be set before the adapter and presenter lines, and the adapter
   * before the presenter, since each factory stores the provider references it is given. The three
   * view-based UI providers at the end depend only on viewProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final AppComponent appComponentParam, final TargetChooseContract.View viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    // The index list factory takes no inputs, so its list does not depend on the view or the
    // AppComponent.
    this.provideIndexListProvider =
        DoubleCheck.provider(TargetChooseModule_ProvideIndexListFactory.create());
    this.provideTargetIndexAdapterProvider =
        DoubleCheck.provider(
            TargetChooseModule_ProvideTargetIndexAdapterFactory.create(
                provideIndexListProvider, viewProvider));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    // The presenter receives the same memoized list and adapter providers as the activity, so it
    // and the activity work on one list and one adapter.
    this.targetChoosePresenterProvider =
        DoubleCheck.provider(
            TargetChoosePresenter_Factory.create(
                pubModelProvider,
                viewProvider,
                provideIndexListProvider,
                provideTargetIndexAdapterProvider,
                rxErrorHandlerProvider));
    // The layout manager, divider and layout params are memoized but used only by the activity
    // injection below.
    this.provideLayoutManagerProvider =
        DoubleCheck.provider(TargetChooseModule_ProvideLayoutManagerFactory.create(viewProvider));
    this.provideDividerItemDecorationProvider =
        DoubleCheck.provider(
            TargetChooseModule_ProvideDividerItemDecorationFactory.create(viewProvider));
    this.provideLayoutParamsProvider =
        DoubleCheck.provider(TargetChooseModule_ProvideLayoutParamsFactory.create(viewProvider));
  }

  @SuppressWarnings("unchecked")
  private TargetChooseActivity injectTargetChooseActivity(TargetChooseActivity instance) {
    // The presenter's get() runs first and may already create the list and adapter. The later
    // get() calls return those same instances.
    BaseActivity_MembersInjector.injectMPresenter(instance, targetChoosePresenterProvider.get());
    // The cast is needed because the provider is raw. The list returned is the same one the
    // adapter was built with.
    TargetChooseActivity_MembersInjector.injectDatas(instance, (List) provideIndexListProvider.get());
    TargetChooseActivity_MembersInjector.injectMAdapter(
        instance, provideTargetIndexAdapterProvider.get());
    TargetChooseActivity_MembersInjector.injectLinearLayoutManager(
        instance, provideLayoutManagerProvider.get());
    TargetChooseActivity_MembersInjector.injectDividerItemDecoration(
        instance, provideDividerItemDecorationProvider.get());
    TargetChooseActivity_MembersInjector.injectParams(instance, provideLayoutParamsProvider.get());
    return instance;
  }

  @Override
  public void inject(TargetChooseActivity activity) {
    injectTargetChooseActivity(activity);
  }

  private DaggerTargetChooseComponent(
      AppComponent appComponentParam, TargetChooseContract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // The repository manager is looked up on the AppComponent each time, and a null result
      // throws NullPointerException with this message.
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
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements TargetChooseComponent.Builder {
    private TargetChooseContract.View view;

    private AppComponent appComponent;

    /**
     * Null is refused immediately with NullPointerException rather than at build().
     */
    @Override
    public Builder view(TargetChooseContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TargetChooseComponent build() {
      // Both inputs must be set before build(). Otherwise IllegalStateException is thrown and no
      // component is created.
      Preconditions.checkBuilderRequirement(view, TargetChooseContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTargetChooseComponent(appComponent, view);
    }
  }
}
