/*
 * Builds and holds the object graph for the follow-blood-oxygen screen and fills the fields of a
 * UserFollowBloodOxyActivity with it. A caller sets the view and the AppComponent on the Builder,
 * calls build(), then inject(activity). initialize() links the providers so each is assigned
 * before any factory that takes it. The repository manager and error handler are read through the
 * AppComponent, and every other object is created once and cached for the life of this component.
 * The single cached blood list is shared by the presenter and the BloodOxygenAdapter, and the
 * activity receives that adapter, the layout manager, the layout params and the divider
 * decoration.
 */
package com.velritra.jianao.ccmp.component;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.UserFollowBloodOxyContract;
import com.velritra.jianao.ccmp.module.UserFollowBloodOxyModule_ProvideBloodListFactory;
import com.velritra.jianao.ccmp.module.UserFollowBloodOxyModule_ProvideDividerItemDecorationFactory;
import com.velritra.jianao.ccmp.module.UserFollowBloodOxyModule_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.UserFollowBloodOxyModule_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.module.UserFollowBloodOxyModule_ProvideTempertureInfoAdapterFactory;
import com.velritra.jianao.ccmp.presenter.UserFollowBloodOxyPresenter;
import com.velritra.jianao.ccmp.presenter.UserFollowBloodOxyPresenter_Factory;
import com.velritra.jianao.ui.activity.UserFollowBloodOxyActivity;
import com.velritra.jianao.ui.activity.UserFollowBloodOxyActivity_MembersInjector;
import com.velritra.jianao.ui.adapter.BloodOxygenAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUserFollowBloodOxyComponent implements UserFollowBloodOxyComponent {
    /**
     * The Provider fields are untyped, so injection casts each result to the field type the
     * activity expects.
     */
    private Provider pubModelProvider;

    private Provider repositoryManagerProvider;

    private Provider viewProvider;

    private Provider provideBloodListProvider;

    private Provider provideTempertureInfoAdapterProvider;

    private Provider userFollowBloodOxyPresenterProvider;

    private Provider provideLayoutManagerProvider;

    private Provider provideDividerItemDecorationProvider;

    private Provider provideLayoutParamsProvider;

    private Provider rxErrorHandlerProvider;

    /**
     * Private, so the only route in is Builder.build(), which guarantees a non-null view and
     * AppComponent.
     */
    private DaggerUserFollowBloodOxyComponent(Builder builder) {
        initialize(builder);
    }

    public static UserFollowBloodOxyComponent.Builder builder() {
        return new DaggerUserFollowBloodOxyComponent.Builder();
    }

    /**
     * The order is a dependency order. Assigning the presenter before the adapter provider, for
     * instance, would give its factory a null provider.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
        // DoubleCheck makes PubModel a single instance per component, so the repository manager is
        // fetched from the AppComponent only when that instance is first built.
        this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(this.repositoryManagerProvider));
        this.viewProvider = InstanceFactory.create(builder.view);
        // One list per component. Every get() returns the same object, which the presenter and
        // adapter both hold.
        this.provideBloodListProvider = DoubleCheck.provider(UserFollowBloodOxyModule_ProvideBloodListFactory.create());
        // The provider keeps the Temperture name, but the value is injected as a
        // BloodOxygenAdapter.
        this.provideTempertureInfoAdapterProvider = DoubleCheck.provider(UserFollowBloodOxyModule_ProvideTempertureInfoAdapterFactory.create(provideBloodListProvider, viewProvider));
        this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
        // The presenter is built from the cached PubModel, the view, the shared list and adapter,
        // and the error handler.
        this.userFollowBloodOxyPresenterProvider = DoubleCheck.provider(UserFollowBloodOxyPresenter_Factory.create(pubModelProvider, viewProvider, provideBloodListProvider, provideTempertureInfoAdapterProvider, rxErrorHandlerProvider));
        this.provideLayoutManagerProvider = DoubleCheck.provider(UserFollowBloodOxyModule_ProvideLayoutManagerFactory.create(viewProvider));
        this.provideLayoutParamsProvider = DoubleCheck.provider(UserFollowBloodOxyModule_ProvideLayoutParamsFactory.create(viewProvider));
        // The view-dependent UI helpers are created at their first get(), not in this method.
        this.provideDividerItemDecorationProvider = DoubleCheck.provider(UserFollowBloodOxyModule_ProvideDividerItemDecorationFactory.create(viewProvider));
    }

    /**
     * Requesting the presenter first creates the list and adapter. The adapter get() that follows
     * returns that cached instance, so the activity and presenter hold one adapter.
     */
    private UserFollowBloodOxyActivity injectUserFollowBloodOxyActivity(UserFollowBloodOxyActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, (UserFollowBloodOxyPresenter) userFollowBloodOxyPresenterProvider.get());
        UserFollowBloodOxyActivity_MembersInjector.injectMAdapter(instance, (BloodOxygenAdapter) provideTempertureInfoAdapterProvider.get());
        UserFollowBloodOxyActivity_MembersInjector.injectLinearLayoutManager(instance, (BaseLinearLayoutManager) provideLayoutManagerProvider.get());
        UserFollowBloodOxyActivity_MembersInjector.injectParams(instance, (RelativeLayout.LayoutParams) provideLayoutParamsProvider.get());
        UserFollowBloodOxyActivity_MembersInjector.injectDecoration(instance, (DividerItemDecoration) provideDividerItemDecorationProvider.get());
        return instance;
    }

    @Override
    public void inject(UserFollowBloodOxyActivity activity) {
        injectUserFollowBloodOxyActivity(activity);
    }

    /**
     * view() and appComponent() must both be called before build(), or it throws.
     */
    private static final class Builder implements UserFollowBloodOxyComponent.Builder {
        private UserFollowBloodOxyContract.View view;

        private AppComponent appComponent;

        @Override
        public UserFollowBloodOxyComponent build() {
            // Throws IllegalStateException naming the missing type. appComponent is checked the
            // same way on the next line.
            Preconditions.checkBuilderRequirement(view, UserFollowBloodOxyContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerUserFollowBloodOxyComponent(this);
        }

        @Override
        public DaggerUserFollowBloodOxyComponent.Builder appComponent(AppComponent appComponent) {
            // Null is rejected here with NullPointerException, not stored.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DaggerUserFollowBloodOxyComponent.Builder view(UserFollowBloodOxyContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Bridges the AppComponent's error handler into a Provider. Each get() calls the AppComponent
     * again.
     */
    private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // Converts a null from the AppComponent into a NullPointerException carrying this
            // message.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges the AppComponent's repository manager into a Provider for the PubModel factory.
     */
    private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // Same null check as the error handler: a null repository manager fails here with this
            // message.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
