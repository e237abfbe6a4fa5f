/*
 * Wires the feedback screen's presenter and injects it into the activity. A builder takes the view
 * and the AppComponent, and initialize builds a cached model over the app's repository manager.
 * That model, the view and the app's error handler feed a cached presenter. inject only sets the
 * presenter field, so repeated calls on one component give the same presenter.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.FeedbackContract;
import com.velritra.jianao.ccmp.presenter.FeedbackPresenter;
import com.velritra.jianao.ccmp.presenter.FeedbackPresenter_Factory;
import com.velritra.jianao.ui.activity.FeedbackActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * <p>注意: 这是一个自动生成的文件, 请不要修改它, 更改代码后, 请 「Make Project」 即可再次生成</p>
 */
public final class DaggerFeedbackComponent implements FeedbackComponent {
    private Provider feedbackPresenterProvider;
    private Provider pubModelProvider;
    private Provider repositoryManagerProvider;

    private Provider viewProvider;
    private Provider rxErrorHandlerProvider;

    /**
     * Reached only through Builder.build(), which checks both arguments first.
     */
    private DaggerFeedbackComponent(AppComponent appComponentParam, FeedbackContract.View viewParam) {
        initialize(appComponentParam, viewParam);
    }

    public static FeedbackComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam, final FeedbackContract.View viewParam) {

        // The model provider must exist before the presenter factory is created, because the
        // factory holds this provider by reference. DoubleCheck keeps a single model per
        // component.
        this.pubModelProvider =
                DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider = new AppComponentRepositoryManagerProvider(appComponentParam)));
        this.viewProvider = InstanceFactory.create(viewParam);
        // The error handler provider is created and stored in the same expression that passes it
        // to the factory. Wrapping the whole factory in DoubleCheck means the presenter is
        // constructed on the first get() and reused afterwards.
        this.feedbackPresenterProvider =
                DoubleCheck.provider(FeedbackPresenter_Factory.create(
                        pubModelProvider,
                        viewProvider,
                        rxErrorHandlerProvider = new AppComponentRxErrorHandlerProvider(appComponentParam)));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void inject(FeedbackActivity activity) {
        injectFeedbackActivity(activity);
    }

    /**
     * The cast is required because the field is a raw Provider. The first call here triggers
     * creation of the model and presenter.
     */
    private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, (FeedbackPresenter) feedbackPresenterProvider.get());
        return instance;
    }

    private static final class Builder implements FeedbackComponent.Builder {
        private AppComponent appComponent;

        private FeedbackContract.View view;

        @Override
        public FeedbackComponent build() {
            // Both requirements are checked before construction. A missing view or AppComponent
            // throws here instead of failing later during injection.
            Preconditions.checkBuilderRequirement(view, FeedbackContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerFeedbackComponent(appComponent, view);
        }

        @Override
        public Builder view(FeedbackContract.View view) {
            // Null is rejected immediately; a second call overwrites the first value.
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
     * Reads the repository manager from the AppComponent each time get() runs and throws if it is
     * null. It is only called through the DoubleCheck-wrapped model.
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
     * Works the same way for the RxErrorHandler: no caching of its own, with a null check on every
     * call.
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
