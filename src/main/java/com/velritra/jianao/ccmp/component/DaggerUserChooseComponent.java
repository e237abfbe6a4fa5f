/*
 * Builds and holds the object graph for the user-choose screen and fills the fields of a
 * UserChooseActivity with it. A caller sets the view and the AppComponent on the Builder, calls
 * build(), then inject(activity). initialize() wires the providers in dependency order: the
 * repository manager and error handler come from the AppComponent, and everything else is cached
 * once per component. Because the measure list provider is cached, the same List object reaches
 * the adapter, the presenter and the activity, so changes the presenter makes to it are what the
 * adapter shows.
 */
package com.velritra.jianao.ccmp.component;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.UserChooseContract;
import com.velritra.jianao.ccmp.module.UserChooseModule_ProvideDividerItemDecorationFactory;
import com.velritra.jianao.ccmp.module.UserChooseModule_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.UserChooseModule_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.module.UserChooseModule_ProvideUserMeasureAdapterFactory;
import com.velritra.jianao.ccmp.module.UserChooseModule_ProvideUserMeasureListFactory;
import com.velritra.jianao.ccmp.presenter.UserChoosePresenter;
import com.velritra.jianao.ccmp.presenter.UserChoosePresenter_Factory;
import com.velritra.jianao.ui.activity.UserChooseActivity;
import com.velritra.jianao.ui.activity.UserChooseActivity_MembersInjector;
import com.velritra.jianao.ui.adapter.UserMeasureAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUserChooseComponent implements UserChooseComponent {
    /**
     * Raw Provider fields return Object, which is why each get() in injectUserChooseActivity is
     * cast to its concrete type.
     */
    private Provider pubModelProvider;

    private Provider repositoryManagerProvider;

    private Provider viewProvider;

    private Provider provideUserMeasureAdapterProvider;

    private Provider provideUserMeasureListProvider;

    private Provider userChoosePresenterProvider;

    private Provider provideLayoutManagerProvider;

    private Provider provideDividerItemDecorationProvider;

    private Provider provideLayoutParamsProvider;

    private Provider rxErrorHandlerProvider;

    /**
     * Reached only from Builder.build(), which has already rejected a missing view or
     * AppComponent, so initialize() can read both without checks.
     */
    private DaggerUserChooseComponent(Builder builder) {
        initialize(builder);
    }

    public static UserChooseComponent.Builder builder() {
        return new DaggerUserChooseComponent.Builder();
    }

    /**
     * Each provider must be assigned before it is passed to a later factory, because the factories
     * receive the field's current value. Moving the list line below the adapter line, for example,
     * would hand the adapter factory a null provider.
     */
    private void initialize(final Builder builder) {
        // Not wrapped in DoubleCheck: every get() asks the AppComponent again, and the cached
        // PubModel above asks only once.
        this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
        this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(this.repositoryManagerProvider));
        // Holds the view given to the Builder and returns that same object on every get(), so it
        // needs no DoubleCheck.
        this.viewProvider = InstanceFactory.create(builder.view);
        // DoubleCheck keeps the first list it creates and returns it on every later get() of this
        // component, which is what lets the adapter, presenter and activity share it.
        this.provideUserMeasureListProvider = DoubleCheck.provider(UserChooseModule_ProvideUserMeasureListFactory.create());
        this.provideUserMeasureAdapterProvider = DoubleCheck.provider(UserChooseModule_ProvideUserMeasureAdapterFactory.create(this.provideUserMeasureListProvider, viewProvider));
        this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
        // The presenter gets the same cached list and adapter as the activity, plus the view and
        // the error handler.
        this.userChoosePresenterProvider = DoubleCheck.provider(UserChoosePresenter_Factory.create(pubModelProvider, viewProvider, provideUserMeasureListProvider, provideUserMeasureAdapterProvider, rxErrorHandlerProvider));
        this.provideLayoutManagerProvider = DoubleCheck.provider(UserChooseModule_ProvideLayoutManagerFactory.create(viewProvider));
        this.provideDividerItemDecorationProvider = DoubleCheck.provider(UserChooseModule_ProvideDividerItemDecorationFactory.create(viewProvider));
        this.provideLayoutParamsProvider = DoubleCheck.provider(UserChooseModule_ProvideLayoutParamsFactory.create(viewProvider));
    }

    private UserChooseActivity injectUserChooseActivity(UserChooseActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, (UserChoosePresenter) userChoosePresenterProvider.get());
        UserChooseActivity_MembersInjector.injectDatas(instance, (List) provideUserMeasureListProvider.get());
        UserChooseActivity_MembersInjector.injectMAdapter(instance, (UserMeasureAdapter) provideUserMeasureAdapterProvider.get());
        UserChooseActivity_MembersInjector.injectLinearLayoutManager(instance, (BaseLinearLayoutManager) provideLayoutManagerProvider.get());
        UserChooseActivity_MembersInjector.injectDividerItemDecoration(instance, (DividerItemDecoration) provideDividerItemDecorationProvider.get());
        UserChooseActivity_MembersInjector.injectParams(instance, (RelativeLayout.LayoutParams) provideLayoutParamsProvider.get());
        return instance;
    }

    @Override
    public void inject(UserChooseActivity activity) {
        injectUserChooseActivity(activity);
    }

    /**
     * Both setters must be called before build(). Each setter returns the builder so the calls can
     * be chained.
     */
    private static final class Builder implements UserChooseComponent.Builder {
        private UserChooseContract.View view;

        private AppComponent appComponent;

        @Override
        public UserChooseComponent build() {
            // Throws IllegalStateException naming the missing type if view() was never called. The
            // next line does the same for appComponent().
            Preconditions.checkBuilderRequirement(view, UserChooseContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerUserChooseComponent(this);
        }

        @Override
        public DaggerUserChooseComponent.Builder appComponent(AppComponent appComponent) {
            // A null argument fails here with NullPointerException, not later at build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DaggerUserChooseComponent.Builder view(UserChooseContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Adapts the AppComponent's rxErrorHandler() method to a Provider so the presenter factory can
     * take it like any other dependency.
     */
    private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // Turns a null from the AppComponent into a NullPointerException with this message, so
            // a presenter never receives a null handler.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern as above, for the repository manager that PubModel is built from.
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
