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

/**
 * Wires UserShareIndexActivity from the app component and the view passed to the builder; every
 * provider field below is assigned once, in initialize.
 */
public final class DaggerUserShareIndexComponent implements UserShareIndexComponent {
    private s6.a_2 pubModelProvider;
    private s6.a_2 repositoryManagerProvider;
    private s6.a_2 viewProvider;
    private s6.a_2 provideUserShareIndexListProvider;
    private s6.a_2 provideUserShareIndexAdapterProvider;
    private s6.a_2 rxErrorHandlerProvider;
    private s6.a_2 userShareIndexPresenterProvider;
    private s6.a_2 provideLayoutManagerProvider;
    private s6.a_2 provideDividerItemDecorationProvider;
    private s6.a_2 provideLayoutParamsProvider;

    /**
     * Private so that instances come only from Builder.build.
     */
    private DaggerUserShareIndexComponent(Builder builder) {
        initialize(builder);
    }

    public static UserShareIndexComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Order matters: a provider must be assigned before a later create() call reads its field,
        // or that factory gets null. Repository and view come first, then model, list, adapter and
        // presenter.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.pubModelProvider = r6.a_2.b(PubModel_Factory.create(repositoryManagerProvider));
        this.viewProvider = r6.c_2.a(builder.view);
        this.provideUserShareIndexListProvider = r6.a_2.b(UserShareIndexModule_ProvideUserShareIndexListFactory.create());
        // The adapter is built from the same list provider that the presenter receives below.
        this.provideUserShareIndexAdapterProvider = r6.a_2.b(UserShareIndexModule_ProvideUserShareIndexAdapterFactory.create(provideUserShareIndexListProvider, viewProvider));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        // The presenter takes the model, view, list, adapter and error handler, so all five fields
        // must already be set here.
        this.userShareIndexPresenterProvider = r6.a_2.b(UserShareIndexPresenter_Factory.create(pubModelProvider, viewProvider, provideUserShareIndexListProvider, provideUserShareIndexAdapterProvider, rxErrorHandlerProvider));
        // The layout manager, divider and layout params depend only on the view.
        this.provideLayoutManagerProvider = r6.a_2.b(UserShareIndexModule_ProvideLayoutManagerFactory.create(viewProvider));
        this.provideDividerItemDecorationProvider = r6.a_2.b(UserShareIndexModule_ProvideDividerItemDecorationFactory.create(viewProvider));
        this.provideLayoutParamsProvider = r6.a_2.b(UserShareIndexModule_ProvideLayoutParamsFactory.create(viewProvider));
    }

    @Override
    public void inject(UserShareIndexActivity userShareIndexActivity) {
        injectUserShareIndexActivity(userShareIndexActivity);
    }

    /**
     * The presenter is set first through the base activity injector, then the screen's own fields.
     * The adapter comes from the same provider the presenter was built with.
     */
    private UserShareIndexActivity injectUserShareIndexActivity(UserShareIndexActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, (UserShareIndexPresenter) userShareIndexPresenterProvider.get());
        UserShareIndexActivity_MembersInjector.injectMAdapter(instance, (UserShareIndexAdapter) provideUserShareIndexAdapterProvider.get());
        UserShareIndexActivity_MembersInjector.injectLinearLayoutManager(instance, (BaseLinearLayoutManager) provideLayoutManagerProvider.get());
        UserShareIndexActivity_MembersInjector.injectDividerItemDecoration(instance, (DividerItemDecoration) provideDividerItemDecorationProvider.get());
        UserShareIndexActivity_MembersInjector.injectParams(instance, (RelativeLayout.LayoutParams) provideLayoutParamsProvider.get());
        return instance;
    }

    private static final class Builder implements UserShareIndexComponent.Builder {
        private k5.a_2 appComponent;
        private UserShareIndexContract.View view;

        @Override
        public Builder appComponent(k5.a_2 appComponent) {
            this.appComponent = (k5.a_2) r6.d_2.b(appComponent);
            return this;
        }

        @Override
        public Builder view(UserShareIndexContract.View view) {
            this.view = (UserShareIndexContract.View) r6.d_2.b(view);
            return this;
        }

        @Override
        public UserShareIndexComponent build() {
            // initialize reads both view and appComponent, so both go through r6.d_2.a before the
            // component is constructed.
            r6.d_2.a(view, UserShareIndexContract.View.class);
            r6.d_2.a(appComponent, k5.a_2.class);
            return new DaggerUserShareIndexComponent(this);
        }
    }

    private static class RepositoryManagerProvider implements s6.a_2 {
        private final k5.a_2 appComponent;

        RepositoryManagerProvider(k5.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * appComponent.f() is read on each get(), not when this provider is created.
         */
        @Override
        public q5.h_2 get() {
            return (q5.h_2) r6.d_2.c(appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements s6.a_2 {
        private final k5.a_2 appComponent;

        RxErrorHandlerProvider(k5.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * This is the same deferred lookup as RepositoryManagerProvider, using appComponent.a().
         */
        @Override
        public RxErrorHandler get() {
            return (RxErrorHandler) r6.d_2.c(appComponent.a(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
