/*
 * Assembles the object graph for the user-share-index screen and injects it into
 * UserShareIndexActivity. A Builder collects the AppComponent and the screen's View, and
 * construction runs initialize once, which chains providers so each one receives the providers it
 * depends on. The repository manager and RxErrorHandler come from the AppComponent. The list,
 * adapter, PubModel, presenter, layout manager, divider decoration and layout params are each
 * wrapped in DoubleCheck, so each is created at most once per component and then shared. inject
 * pulls the presenter and four view helpers and writes them onto the activity.
 */
package com.velritra.jianao.ccmp.component;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.UserShareIndexContract;
import com.velritra.jianao.ccmp.module.UserShareIndexModule_ProvideDividerItemDecorationFactory;
import com.velritra.jianao.ccmp.module.UserShareIndexModule_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.UserShareIndexModule_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.module.UserShareIndexModule_ProvideUserShareIndexAdapterFactory;
import com.velritra.jianao.ccmp.module.UserShareIndexModule_ProvideUserShareIndexListFactory;
import com.velritra.jianao.ccmp.presenter.UserShareIndexPresenter;
import com.velritra.jianao.ccmp.presenter.UserShareIndexPresenter_Factory;
import com.velritra.jianao.ui.activity.UserShareIndexActivity;
import com.velritra.jianao.ui.activity.UserShareIndexActivity_MembersInjector;
import com.velritra.jianao.ui.adapter.UserShareIndexAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerUserShareIndexComponent implements UserShareIndexComponent {
    /**
     * Fields use the raw Provider type, so each get() in injectUserShareIndexActivity is cast to
     * its concrete type; all of them are assigned only in initialize and never reassigned.
     */
    private Provider pubModelProvider;
    private Provider repositoryManagerProvider;
    private Provider viewProvider;
    private Provider provideUserShareIndexListProvider;
    private Provider provideUserShareIndexAdapterProvider;
    private Provider rxErrorHandlerProvider;
    private Provider userShareIndexPresenterProvider;
    private Provider provideLayoutManagerProvider;
    private Provider provideDividerItemDecorationProvider;
    private Provider provideLayoutParamsProvider;

    private DaggerUserShareIndexComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point for building the component; callers see only the UserShareIndexComponent.Builder
     * interface because the Builder class is private.
     */
    public static UserShareIndexComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Providers are created in dependency order: every provider passed into a factory below
        // must already be assigned, or that factory would be handed a null field.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));
        this.viewProvider = InstanceFactory.create(builder.view);
        // The list provider is single-instance per component, so the adapter factory and the
        // presenter factory are both handed the same list object.
        this.provideUserShareIndexListProvider = DoubleCheck.provider(UserShareIndexModule_ProvideUserShareIndexListFactory.create());
        this.provideUserShareIndexAdapterProvider = DoubleCheck.provider(UserShareIndexModule_ProvideUserShareIndexAdapterFactory.create(provideUserShareIndexListProvider, viewProvider));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        // The presenter is given the same cached adapter that the activity receives through
        // injectMAdapter, because provideUserShareIndexAdapterProvider is a DoubleCheck.
        this.userShareIndexPresenterProvider = DoubleCheck.provider(UserShareIndexPresenter_Factory.create(pubModelProvider, viewProvider, provideUserShareIndexListProvider, provideUserShareIndexAdapterProvider, rxErrorHandlerProvider));
        this.provideLayoutManagerProvider = DoubleCheck.provider(UserShareIndexModule_ProvideLayoutManagerFactory.create(viewProvider));
        this.provideDividerItemDecorationProvider = DoubleCheck.provider(UserShareIndexModule_ProvideDividerItemDecorationFactory.create(viewProvider));
        this.provideLayoutParamsProvider = DoubleCheck.provider(UserShareIndexModule_ProvideLayoutParamsFactory.create(viewProvider));
    }

    @Override
    public void inject(UserShareIndexActivity userShareIndexActivity) {
        injectUserShareIndexActivity(userShareIndexActivity);
    }

    /**
     * Repeated inject calls on the same component hand out the same DoubleCheck-cached objects,
     * while a component from a new build() has its own set.
     */
    private UserShareIndexActivity injectUserShareIndexActivity(UserShareIndexActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, (UserShareIndexPresenter) userShareIndexPresenterProvider.get());
        UserShareIndexActivity_MembersInjector.injectMAdapter(instance, (UserShareIndexAdapter) provideUserShareIndexAdapterProvider.get());
        UserShareIndexActivity_MembersInjector.injectLinearLayoutManager(instance, (BaseLinearLayoutManager) provideLayoutManagerProvider.get());
        UserShareIndexActivity_MembersInjector.injectDividerItemDecoration(instance, (DividerItemDecoration) provideDividerItemDecorationProvider.get());
        UserShareIndexActivity_MembersInjector.injectParams(instance, (RelativeLayout.LayoutParams) provideLayoutParamsProvider.get());
        return instance;
    }

    /**
     * Holds the two required inputs until build(); each setter rejects null at once through
     * Preconditions.checkNotNull and returns this for chaining, and a second call replaces the
     * earlier value.
     */
    private static final class Builder implements UserShareIndexComponent.Builder {
        private AppComponent appComponent;
        private UserShareIndexContract.View view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = (AppComponent) Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(UserShareIndexContract.View view) {
            this.view = (UserShareIndexContract.View) Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public UserShareIndexComponent build() {
            // initialize reads both view and appComponent, so both go through Preconditions.checkBuilderRequirement before the
            // component is constructed.
            Preconditions.checkBuilderRequirement(view, UserShareIndexContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Each build() makes a new component with fresh DoubleCheck caches, so objects are
            // shared only within one component instance.
            return new DaggerUserShareIndexComponent(this);
        }
    }

    /**
     * Bridges AppComponent.repositoryManager() into a Provider for the PubModel factory; it is not
     * wrapped in DoubleCheck, and a null from the AppComponent throws NullPointerException with
     * the message below.
     */
    private static class RepositoryManagerProvider implements Provider {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * appComponent.repositoryManager() is read on each get(), not when this provider is created.
         */
        @Override
        public IRepositoryManager get() {
            return (IRepositoryManager) Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the AppComponent's RxErrorHandler, which in this graph is passed only to the
     * presenter factory.
     */
    private static class RxErrorHandlerProvider implements Provider {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * This is the same deferred lookup as RepositoryManagerProvider, using appComponent.rxErrorHandler().
         */
        @Override
        public RxErrorHandler get() {
            return (RxErrorHandler) Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
