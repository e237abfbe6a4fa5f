/*
 * Builds and holds the object graph for the follow-blood screen and fills the fields of a
 * UserFollowBloodActivity with it. A caller sets the view and the AppComponent on the Builder,
 * calls build(), then inject(activity). initialize() links the providers in dependency order: the
 * repository manager and error handler come from the AppComponent, and the rest are created at
 * most once per component. The blood list is cached, so the presenter and the BloodInfoAdapter
 * hold the same List. The activity receives the adapter but not the list itself.
 */
package com.velritra.jianao.ccmp.component;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.UserFollowBloodContract;
import com.velritra.jianao.ccmp.module.UserFollowBloodModule_ProvideBloodListFactory;
import com.velritra.jianao.ccmp.module.UserFollowBloodModule_ProvideDividerItemDecorationFactory;
import com.velritra.jianao.ccmp.module.UserFollowBloodModule_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.UserFollowBloodModule_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.module.UserFollowBloodModule_ProvideTempertureInfoAdapterFactory;
import com.velritra.jianao.ccmp.presenter.UserFollowBloodPresenter;
import com.velritra.jianao.ccmp.presenter.UserFollowBloodPresenter_Factory;
import com.velritra.jianao.ui.activity.UserFollowBloodActivity;
import com.velritra.jianao.ui.activity.UserFollowBloodActivity_MembersInjector;
import com.velritra.jianao.ui.adapter.BloodInfoAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUserFollowBloodComponent implements UserFollowBloodComponent {
    /**
     * Stored as raw Provider, so every get() result must be cast when injected.
     */
    private Provider pubModelProvider;

    private Provider repositoryManagerProvider;

    private Provider viewProvider;

    private Provider provideBloodListProvider;

    private Provider provideTempertureInfoAdapterProvider;

    private Provider userFollowBloodPresenterProvider;

    private Provider provideLayoutManagerProvider;

    private Provider provideDividerItemDecorationProvider;

    private Provider provideLayoutParamsProvider;

    private Provider rxErrorHandlerProvider;

    /**
     * Only Builder.build() calls this, after checking that view and appComponent are both set.
     */
    private DaggerUserFollowBloodComponent(Builder builder) {
        initialize(builder);
    }

    public static UserFollowBloodComponent.Builder builder() {
        return new DaggerUserFollowBloodComponent.Builder();
    }

    /**
     * Assignment order matters because each factory receives the provider fields' current values.
     * The list provider, for example, must exist before the adapter factory that takes it.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
        this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(this.repositoryManagerProvider));
        // Returns the builder's view object on every call. No caching wrapper is needed for an
        // instance that already exists.
        this.viewProvider = InstanceFactory.create(builder.view);
        // The list factory takes no inputs. DoubleCheck keeps its first result, so the adapter and
        // the presenter share one list.
        this.provideBloodListProvider = DoubleCheck.provider(UserFollowBloodModule_ProvideBloodListFactory.create());
        // Despite the provider's name, the object it yields is cast to BloodInfoAdapter when
        // injected.
        this.provideTempertureInfoAdapterProvider = DoubleCheck.provider(UserFollowBloodModule_ProvideTempertureInfoAdapterFactory.create(provideBloodListProvider, viewProvider));
        this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
        // The presenter is wired to the same cached list and adapter that the activity's adapter
        // field will point to.
        this.userFollowBloodPresenterProvider = DoubleCheck.provider(UserFollowBloodPresenter_Factory.create(pubModelProvider, viewProvider, provideBloodListProvider, provideTempertureInfoAdapterProvider, rxErrorHandlerProvider));
        this.provideLayoutManagerProvider = DoubleCheck.provider(UserFollowBloodModule_ProvideLayoutManagerFactory.create(viewProvider));
        // The layout params and divider decoration each depend only on the view and are built at
        // their first get().
        this.provideLayoutParamsProvider = DoubleCheck.provider(UserFollowBloodModule_ProvideLayoutParamsFactory.create(viewProvider));
        this.provideDividerItemDecorationProvider = DoubleCheck.provider(UserFollowBloodModule_ProvideDividerItemDecorationFactory.create(viewProvider));
    }

    /**
     * The presenter is requested first. Creating it pulls the cached list and adapter into
     * existence, so the adapter injected next is that same instance.
     */
    private UserFollowBloodActivity injectUserFollowBloodActivity(UserFollowBloodActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, (UserFollowBloodPresenter) userFollowBloodPresenterProvider.get());
        UserFollowBloodActivity_MembersInjector.injectMAdapter(instance, (BloodInfoAdapter) provideTempertureInfoAdapterProvider.get());
        UserFollowBloodActivity_MembersInjector.injectLinearLayoutManager(instance, (BaseLinearLayoutManager) provideLayoutManagerProvider.get());
        UserFollowBloodActivity_MembersInjector.injectParams(instance, (RelativeLayout.LayoutParams) provideLayoutParamsProvider.get());
        UserFollowBloodActivity_MembersInjector.injectDecoration(instance, (DividerItemDecoration) provideDividerItemDecorationProvider.get());
        return instance;
    }

    @Override
    public void inject(UserFollowBloodActivity activity) {
        injectUserFollowBloodActivity(activity);
    }

    /**
     * Collects the two required inputs. build() refuses to proceed until both are present.
     */
    private static final class Builder implements UserFollowBloodComponent.Builder {
        private UserFollowBloodContract.View view;

        private AppComponent appComponent;

        @Override
        public UserFollowBloodComponent build() {
            // Throws IllegalStateException naming the type if view() was skipped. The line below
            // checks appComponent() the same way.
            Preconditions.checkBuilderRequirement(view, UserFollowBloodContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerUserFollowBloodComponent(this);
        }

        @Override
        public DaggerUserFollowBloodComponent.Builder appComponent(AppComponent appComponent) {
            // Rejects null at once with NullPointerException, so a later build() never sees a null
            // that was set explicitly.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DaggerUserFollowBloodComponent.Builder view(UserFollowBloodContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Exposes the AppComponent's error handler as a Provider. It queries the AppComponent on each
     * get() and keeps nothing.
     */
    private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // A null from the AppComponent becomes a NullPointerException with this message, not a
            // null dependency.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Exposes the AppComponent's repository manager as a Provider for the PubModel factory.
     */
    private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
