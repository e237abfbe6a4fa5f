/*
 * Builds the dependency graph for the watch main screen and injects it into WatchMainActivity. The
 * Builder supplies the AppComponent and the WatchMainContract.View. initialize wires a PubModel
 * over the AppComponent's repository manager, a presenter over that model and the view, and a
 * fragment list that feeds a ScenePagerAdapter. Everything except the repository manager bridge
 * and the view instance is DoubleCheck-wrapped, so each is built at most once per component, and
 * the activity receives the same fragment list its pager adapter was given.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.WatchMainContract;
import com.velritra.jianao.ccmp.module.WatchMainModule_ProvideFragmentListFactory;
import com.velritra.jianao.ccmp.module.WatchMainModule_ProvideScenePagerAdapterFactory;
import com.velritra.jianao.ccmp.presenter.WatchMainPresenter;
import com.velritra.jianao.ccmp.presenter.WatchMainPresenter_Factory;
import com.velritra.jianao.ui.activity.WatchMainActivity;
import com.velritra.jianao.ui.activity.WatchMainActivity_MembersInjector;
import com.velritra.jianao.ui.adapter.ScenePagerAdapter;

import java.util.List;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerWatchMainComponent implements WatchMainComponent {
    private Provider provideFragmentListProvider;
    private Provider provideScenePagerAdapterProvider;
    private Provider pubModelProvider;
    private Provider repositoryManagerProvider;
    private Provider viewProvider;
    private Provider watchMainPresenterProvider;

    private DaggerWatchMainComponent(Builder builder) {
        initialize(builder);
    }

    public static WatchMainComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Order matters: pubModelProvider needs repositoryManagerProvider, the presenter needs
        // pubModel and view, and the pager adapter needs view and the fragment list, so each is
        // assigned before it is passed on.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.pubModelProvider = DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider));
        this.viewProvider = InstanceFactory.create(builder.view);
        this.watchMainPresenterProvider = DoubleCheck.provider(WatchMainPresenter_Factory.create(pubModelProvider, viewProvider));
        // The fragment list factory takes no inputs, so it only has to come before
        // provideScenePagerAdapterProvider.
        this.provideFragmentListProvider = DoubleCheck.provider(WatchMainModule_ProvideFragmentListFactory.create());
        this.provideScenePagerAdapterProvider = DoubleCheck.provider(WatchMainModule_ProvideScenePagerAdapterFactory.create(viewProvider, provideFragmentListProvider));
    }

    @Override
    public void inject(WatchMainActivity watchMainActivity) {
        injectWatchMainActivity(watchMainActivity);
    }

    /**
     * The List is cast from a raw Provider, so its element type is unchecked here; because both
     * objects are DoubleCheck-cached, repeated inject on one component passes the same list and
     * adapter.
     */
    private WatchMainActivity injectWatchMainActivity(WatchMainActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, (WatchMainPresenter) watchMainPresenterProvider.get());
        WatchMainActivity_MembersInjector.injectScenes(instance, (List) provideFragmentListProvider.get());
        WatchMainActivity_MembersInjector.injectAdapter(instance, (ScenePagerAdapter) provideScenePagerAdapterProvider.get());
        return instance;
    }

    /**
     * Holds both required inputs; setters throw on null immediately and a repeated call overwrites
     * the stored value, while each build() creates a separate component with its own caches.
     */
    private static final class Builder implements WatchMainComponent.Builder {
        private AppComponent appComponent;
        private WatchMainContract.View view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = (AppComponent) Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(WatchMainContract.View view) {
            this.view = (WatchMainContract.View) Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public WatchMainComponent build() {
            // initialize reads both view and appComponent, so both go through Preconditions.checkBuilderRequirement before
            // construction.
            Preconditions.checkBuilderRequirement(view, WatchMainContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerWatchMainComponent(this);
        }
    }

    /**
     * Defers to appComponent.repositoryManager(); a null result raises NullPointerException with
     * the message below rather than reaching the PubModel factory.
     */
    private static class RepositoryManagerProvider implements Provider {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * appComponent.repositoryManager() is looked up on each get(), not at construction.
         */
        @Override
        public IRepositoryManager get() {
            return (IRepositoryManager) Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
