/*
 * Wires the splash screen's objects and injects three fields of a SplashActivity: its presenter, a
 * CountDownTimer and a PrivacyDialog. The builder requires a view and an AppComponent. initialize
 * then chains providers so the presenter is built from the PubModel, the view, the AppComponent's
 * RxErrorHandler, and the permission item and timer made from the view. Module-made objects are
 * memoized, so the timer handed to the presenter and the one set on the activity come from the
 * same memoized provider.
 */
package com.velritra.jianao.ccmp.component;

import android.os.CountDownTimer;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.SplashContract;
import com.velritra.jianao.ccmp.module.SplashModule_ProvideCountDownTimerFactory;
import com.velritra.jianao.ccmp.module.SplashModule_ProvidePermissionItemFactory;
import com.velritra.jianao.ccmp.module.SplashModule_ProvidePrivacyDialogFactory;
import com.velritra.jianao.ccmp.presenter.SplashPresenter;
import com.velritra.jianao.ccmp.presenter.SplashPresenter_Factory;
import com.velritra.jianao.ui.activity.SplashActivity;
import com.velritra.jianao.ui.activity.SplashActivity_MembersInjector;
import com.velritra.jianao.ui.widget.PrivacyDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger2 注入 启动页展示
 */
public final class DaggerSplashComponent implements SplashComponent {
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider pubModelProvider;

    private Provider<SplashContract.View> viewProvider;

    private Provider<CountDownTimer> provideCountDownTimerProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    /**
     * Declared as a raw Provider, so its value is not tied to a declared type here. Only the
     * presenter factory consumes it.
     */
    private Provider providePermissionItemProvider;

    private Provider<SplashPresenter> splashPresenterProvider;

    private Provider<PrivacyDialog> providePrivacyDialogProvider;

    public static SplashComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is assigned before any line that passes it to a factory, because factories
     * keep the provider reference they were given. The timer and permission item must exist before
     * the presenter line, which takes both.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam, final SplashContract.View viewParam) {
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(appComponentParam);
        this.pubModelProvider =
                DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));
        this.viewProvider = InstanceFactory.create(viewParam);
        // Unlike the module-made providers, this one is not wrapped in DoubleCheck, so each get()
        // asks the AppComponent again.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        this.providePermissionItemProvider =
                DoubleCheck.provider(SplashModule_ProvidePermissionItemFactory.create(viewProvider));
        this.provideCountDownTimerProvider =
                DoubleCheck.provider(SplashModule_ProvideCountDownTimerFactory.create(viewProvider));
        this.splashPresenterProvider =
                DoubleCheck.provider(
                        SplashPresenter_Factory.create(
                                pubModelProvider,
                                viewProvider,
                                rxErrorHandlerProvider,
                                providePermissionItemProvider,
                                provideCountDownTimerProvider));
        // The privacy dialog is built last and is used only by the activity injection, not by the
        // presenter.
        this.providePrivacyDialogProvider =
                DoubleCheck.provider(SplashModule_ProvidePrivacyDialogFactory.create(viewProvider));
    }

    /**
     * The presenter's get() runs first and may already create the timer through its own factory.
     * In that case the timer get() below returns that same instance rather than a second one.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, splashPresenterProvider.get());
        SplashActivity_MembersInjector.injectTimer(instance, provideCountDownTimerProvider.get());
        SplashActivity_MembersInjector.injectMDialog(instance, providePrivacyDialogProvider.get());
        return instance;
    }

    @Override
    public void inject(SplashActivity activity) {
        injectSplashActivity(activity);
    }

    private DaggerSplashComponent(AppComponent appComponentParam, SplashContract.View viewParam) {
        initialize(appComponentParam, viewParam);
    }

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

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // A null error handler from the AppComponent throws NullPointerException here, at
            // first use, not when the component is built.
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class Builder implements SplashComponent.Builder {
        private SplashContract.View view;

        private AppComponent appComponent;

        @Override
        public Builder view(SplashContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public SplashComponent build() {
            // Both requirements are checked before construction, so a component never holds a null
            // view or AppComponent. A missing one throws IllegalStateException.
            Preconditions.checkBuilderRequirement(view, SplashContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerSplashComponent(appComponent, view);
        }
    }
}
