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

/**
 * Wires WatchMainActivity with a presenter, a fragment list and a pager adapter, using the app
 * component and the builder's view.
 */
public final class DaggerWatchMainComponent implements WatchMainComponent {
    private s6.a_2 provideFragmentListProvider;
    private s6.a_2 provideScenePagerAdapterProvider;
    private s6.a_2 pubModelProvider;
    private s6.a_2 repositoryManagerProvider;
    private s6.a_2 viewProvider;
    private s6.a_2 watchMainPresenterProvider;

    private DaggerWatchMainComponent(Builder builder) {
        initialize(builder);
    }

    public static WatchMainComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Each provider is assigned before any create() call reads it. Moving a line above its
        // inputs would hand that factory a null field.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.pubModelProvider = r6.a_2.b(PubModel_Factory.create(repositoryManagerProvider));
        this.viewProvider = r6.c_2.a(builder.view);
        // This presenter takes only the model and the view.
        this.watchMainPresenterProvider = r6.a_2.b(WatchMainPresenter_Factory.create(pubModelProvider, viewProvider));
        this.provideFragmentListProvider = r6.a_2.b(WatchMainModule_ProvideFragmentListFactory.create());
        // The pager adapter uses the same fragment list provider that injectScenes reads below.
        this.provideScenePagerAdapterProvider = r6.a_2.b(WatchMainModule_ProvideScenePagerAdapterFactory.create(viewProvider, provideFragmentListProvider));
    }

    @Override
    public void inject(WatchMainActivity watchMainActivity) {
        injectWatchMainActivity(watchMainActivity);
    }

    /**
     * The scenes and the adapter both draw on provideFragmentListProvider, one directly and one
     * through the adapter.
     */
    private WatchMainActivity injectWatchMainActivity(WatchMainActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, (WatchMainPresenter) watchMainPresenterProvider.get());
        WatchMainActivity_MembersInjector.injectScenes(instance, (List) provideFragmentListProvider.get());
        WatchMainActivity_MembersInjector.injectAdapter(instance, (ScenePagerAdapter) provideScenePagerAdapterProvider.get());
        return instance;
    }

    private static final class Builder implements WatchMainComponent.Builder {
        private k5.a_2 appComponent;
        private WatchMainContract.View view;

        @Override
        public Builder appComponent(k5.a_2 appComponent) {
            this.appComponent = (k5.a_2) r6.d_2.b(appComponent);
            return this;
        }

        @Override
        public Builder view(WatchMainContract.View view) {
            this.view = (WatchMainContract.View) r6.d_2.b(view);
            return this;
        }

        @Override
        public WatchMainComponent build() {
            // initialize reads both view and appComponent, so both go through r6.d_2.a before
            // construction.
            r6.d_2.a(view, WatchMainContract.View.class);
            r6.d_2.a(appComponent, k5.a_2.class);
            return new DaggerWatchMainComponent(this);
        }
    }

    private static class RepositoryManagerProvider implements s6.a_2 {
        private final k5.a_2 appComponent;

        RepositoryManagerProvider(k5.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * appComponent.f() is looked up on each get(), not at construction.
         */
        @Override
        public q5.h_2 get() {
            return (q5.h_2) r6.d_2.c(appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
