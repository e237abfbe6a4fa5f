/*
 * Supplies the question center screen with its presenter and list UI pieces through Dagger. The
 * Builder passes a checked AppComponent and view to initialize(). initialize() builds the question
 * adapter from a cached H5 response list, then feeds the model, view, error handler, list and
 * adapter to the presenter. inject() sets the presenter, adapter, layout manager and layout params
 * on the activity. The list itself is not injected into the activity, but the adapter and
 * presenter are given the same cached list provider.
 */
package com.velritra.jianao.ccmp.component;

import android.widget.RelativeLayout;

import com.jess.arms.di.component.AppComponent;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.QuestionCenterContract;
import com.velritra.jianao.ccmp.module.QuestionCenterModule_ProvideH5RespListFactory;
import com.velritra.jianao.ccmp.module.QuestionCenterModule_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.QuestionCenterModule_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.module.QuestionCenterModule_ProvideQuestionAdapterFactory;
import com.velritra.jianao.ccmp.presenter.QuestionCenterPresenter;
import com.velritra.jianao.ccmp.presenter.QuestionCenterPresenter_Factory;
import com.velritra.jianao.ui.activity.QuestionCenterActivity;
import com.velritra.jianao.ui.activity.QuestionCenterActivity_MembersInjector;
import com.velritra.jianao.ui.adapter.QuestionAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.integration.IRepositoryManager;

public final class DaggerQuestionCenterComponent implements QuestionCenterComponent {
  private Provider pubModelProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<QuestionCenterContract.View> viewProvider;

  /**
   * Raw provider of the H5 response list, created by a factory that takes no inputs. It is
   * memoized, so the adapter and presenter receive one list object.
   */
  private Provider provideH5RespListProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<QuestionAdapter> provideQuestionAdapterProvider;

  private Provider<QuestionCenterPresenter> questionCenterPresenterProvider;

  private Provider<BaseLinearLayoutManager> provideLayoutManagerProvider;

  private Provider<RelativeLayout.LayoutParams> provideLayoutParamsProvider;

  private DaggerQuestionCenterComponent(AppComponent appComponent, QuestionCenterContract.View view) {

    initialize(appComponent, view);
  }

  public static QuestionCenterComponent.Builder builder() {
    return new Builder();
  }

  
  /**
   * Each factory below captures the provider fields it depends on when it is created. The list
   * must therefore be assigned before the adapter, and both before the presenter, because a field
   * not yet assigned would be passed as null.
   */
  private void initialize(AppComponent appComponent, QuestionCenterContract.View view) {
      this.repositoryManagerProvider =
          new RepositoryManagerProvider(appComponent);
    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));

    this.viewProvider = InstanceFactory.create(view);
    // Not memoized: each get() asks the AppComponent again for its error handler.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);

    this.provideH5RespListProvider =
        DoubleCheck.provider(QuestionCenterModule_ProvideH5RespListFactory.create());

    // This adapter is built from the list provider alone, without the view.
    this.provideQuestionAdapterProvider =
            DoubleCheck.provider(QuestionCenterModule_ProvideQuestionAdapterFactory.create(provideH5RespListProvider));

    this.questionCenterPresenterProvider =
        DoubleCheck.provider(
            QuestionCenterPresenter_Factory.create(
                pubModelProvider,
                    viewProvider,
                    rxErrorHandlerProvider,
                provideH5RespListProvider,
                    provideQuestionAdapterProvider));

    // The layout manager and layout params depend only on the view, and they are first created
    // during injection.
    this.provideLayoutManagerProvider =
            DoubleCheck.provider(QuestionCenterModule_ProvideLayoutManagerFactory.create(viewProvider));

    this.provideLayoutParamsProvider =
              DoubleCheck.provider(QuestionCenterModule_ProvideLayoutParamsFactory.create(viewProvider));
    }

  /**
   * Every provider read here is cached per component, so the adapter written into the activity is
   * the same instance the adapter provider supplies to the presenter.
   */
  private QuestionCenterActivity injectQuestionCenterActivity(QuestionCenterActivity instance) {
       BaseActivity_MembersInjector.injectMPresenter(instance, questionCenterPresenterProvider.get());
    QuestionCenterActivity_MembersInjector.injectMAdapter(instance, provideQuestionAdapterProvider.get());
    QuestionCenterActivity_MembersInjector.injectLinearLayoutManager(instance, provideLayoutManagerProvider.get());
    QuestionCenterActivity_MembersInjector.injectParams(instance, provideLayoutParamsProvider.get());
    return instance;
  }

  @Override
  public void inject(QuestionCenterActivity activity) {
    // Repeated calls reassign the same cached objects, because every provider read during
    // injection is memoized.
    injectQuestionCenterActivity(activity);
  }

  
  /**
   * Null passed to either setter fails at once with a NullPointerException. build() fails with an
   * IllegalStateException if the view or the AppComponent was never supplied.
   */
  private static final class Builder implements QuestionCenterComponent.Builder {
    private AppComponent appComponent;

    private QuestionCenterContract.View view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(QuestionCenterContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public QuestionCenterComponent build() {
      Preconditions.checkBuilderRequirement(view, QuestionCenterContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerQuestionCenterComponent(appComponent, view);
    }
  }

  /**
   * Fetches the repository manager from the AppComponent on every get() and throws a
   * NullPointerException with the message below when it is null.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fetches the error handler from the AppComponent on every get(). A null result raises a
   * NullPointerException.
   */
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
