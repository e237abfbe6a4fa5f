/*
 * Creates the presenter for the Google sign-in browser activity and injects it. The builder
 * gathers the activity's view and the AppComponent, and initialize wires a cached model on top of
 * the app's repository manager. The model, the view and the app's error handler then go into a
 * cached presenter factory. inject sets only the presenter, and every call on the same component
 * gets the same presenter object.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.GoogleAuthBrowserContract;
import com.velritra.jianao.ccmp.presenter.GoogleAuthBrowserPresenter;
import com.velritra.jianao.ccmp.presenter.GoogleAuthBrowserPresenter_Factory;
import com.velritra.jianao.ui.activity.GoogleAuthBrowserActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * <p>注意: 这是一个自动生成的文件, 请不要修改它, 更改代码后, 请 「Make Project」 即可再次生成</p>
 */
public final class DaggerGoogleAuthBrowserComponent implements GoogleAuthBrowserComponent {
    private Provider googleAuthBrowserPresenterProvider;
    private Provider pubModelProvider;
    private Provider repositoryManagerProvider;

    private Provider viewProvider;

    private Provider rxErrorHandlerProvider;

    /**
     * Private constructor; build() is the only caller and has already verified that neither
     * argument is null.
     */
    private DaggerGoogleAuthBrowserComponent(AppComponent appComponentParam, GoogleAuthBrowserContract.View viewParam) {
        initialize(appComponentParam, viewParam);
    }

    public static GoogleAuthBrowserComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam, final GoogleAuthBrowserContract.View viewParam) {

        // Comes first because the presenter factory below captures this provider. The repository
        // manager wrapper is created and assigned to its field inside the factory call.
        // DoubleCheck turns the model into one lazily created instance.
        this.pubModelProvider =
                DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider = new AppComponentRepositoryManagerProvider(appComponentParam)));
        // Wraps the already-supplied view so it can be passed as a Provider. It is not wrapped in
        // DoubleCheck because it always returns that same object.
        this.viewProvider = InstanceFactory.create(viewParam);
        // Combines the cached model, the view and an AppComponent-backed error handler provider.
        // The presenter is built lazily on the first get() and then cached.
        this.googleAuthBrowserPresenterProvider =
                DoubleCheck.provider(GoogleAuthBrowserPresenter_Factory.create(
                        pubModelProvider,
                        viewProvider,
                        rxErrorHandlerProvider = new AppComponentRxErrorHandlerProvider(appComponentParam)));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void inject(GoogleAuthBrowserActivity activity) {
        injectGoogleAuthBrowserActivity(activity);
    }

    /**
     * The first get() here builds the model and presenter. The cast is required because the
     * providers are stored as raw types.
     */
    private GoogleAuthBrowserActivity injectGoogleAuthBrowserActivity(GoogleAuthBrowserActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, (GoogleAuthBrowserPresenter) googleAuthBrowserPresenterProvider.get());
        return instance;
    }

    private static final class Builder implements GoogleAuthBrowserComponent.Builder {
        private AppComponent appComponent;

        private GoogleAuthBrowserContract.View view;

        @Override
        public GoogleAuthBrowserComponent build() {
            // Throws if either setter was skipped, so every component has both dependencies.
            Preconditions.checkBuilderRequirement(view, GoogleAuthBrowserContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerGoogleAuthBrowserComponent(appComponent, view);
        }

        @Override
        public Builder view(GoogleAuthBrowserContract.View view) {
            // A null view fails here at once, not at build(); a repeated call keeps only the last
            // value.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Delegates to AppComponent.repositoryManager() on each get() and throws NullPointerException
     * on a null result. It does no caching itself.
     */
    private static class AppComponentRepositoryManagerProvider implements Provider {
        private final AppComponent appComponent;

        AppComponentRepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates to AppComponent.rxErrorHandler() on every call, with the same null check and no
     * caching.
     */
    private static class AppComponentRxErrorHandlerProvider implements Provider {
        private final AppComponent appComponent;

        AppComponentRxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
