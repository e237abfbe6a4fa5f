/*
 * Creates the presenter of the payment screen and sets it on one PaymentActivity. The builder
 * requires a view and an AppComponent. initialize chains the providers from them, so that the
 * presenter factory receives the model, the view and the error handler. The model and the
 * presenter are memoized with DoubleCheck, so each is built once, on the first inject, and reused
 * afterwards.
 */
package com.velritra.jianao.ccmp.component;

import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.PaymentContract;
import com.velritra.jianao.ccmp.presenter.PaymentPresenter;
import com.velritra.jianao.ccmp.presenter.PaymentPresenter_Factory;
import com.velritra.jianao.ui.activity.PaymentActivity;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.integration.IRepositoryManager;

@SuppressWarnings("unchecked")
public final class DaggerPaymentComponent implements PaymentComponent {
  private Provider pubModelProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<PaymentContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<PaymentPresenter> paymentPresenterProvider;

  private DaggerPaymentComponent(
      AppComponent appComponentParam, PaymentContract.View viewParam) {
    // Links providers only. The presenter is not built until inject runs.
    initialize(appComponentParam, viewParam);
  }

  public static PaymentComponent.Builder builder() {
    // Set both view and appComponent before build, or build throws.
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final PaymentContract.View viewParam) {
    // Assigned before the PubModel factory that captures it. create stores the reference it is
    // given, so a later assignment would leave that factory with null.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponentParam);
    this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponentParam);
    // Memoized, so every inject on this component hands out the same presenter.
    this.paymentPresenterProvider =
        DoubleCheck.provider(
            PaymentPresenter_Factory.create(
                pubModelProvider,
                viewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(PaymentActivity activity) {
    injectPaymentActivity(activity);
  }

  private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
    // The only member set here. Getting the presenter also builds the PubModel and pulls the error
    // handler from the AppComponent.
    BaseActivity_MembersInjector.injectMPresenter(instance, paymentPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements PaymentComponent.Builder {
    private PaymentContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(PaymentContract.View view) {
    // A null view fails immediately with NullPointerException.
    this.view = Preconditions.checkNotNull(view);
    return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
    this.appComponent = Preconditions.checkNotNull(appComponent);
    return this;
    }

    @Override
    public PaymentComponent build() {
      // Throws IllegalStateException if either required value was never supplied.
      Preconditions.checkBuilderRequirement(view, PaymentContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPaymentComponent(appComponent, view);
    }
  }

  /**
   * Exposes the AppComponent's repository manager as a Provider, and rejects a null result with
   * NullPointerException.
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
   * Exposes the shared RxErrorHandler the same way. It is read when the presenter is built.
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
