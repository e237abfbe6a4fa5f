/*
 * Builds the help center presenter and injects it into its activity. The builder takes the view
 * and the AppComponent, and initialize creates a cached model from the app's repository manager. A
 * cached presenter is then built from that model and the view. inject sets only the presenter
 * field, and repeated calls on one component reuse that presenter.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.HelpCenterContract;
import com.velritra.jianao.ccmp.presenter.HelpCenterPresenter;
import com.velritra.jianao.ccmp.presenter.HelpCenterPresenter_Factory;
import com.velritra.jianao.ui.activity.HelpCenterActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * <p>注意: 这是一个自动生成的文件, 请不要修改它, 更改代码后, 请 「Make Project」 即可再次生成</p>
 */
public final class DaggerHelpCenterComponent implements HelpCenterComponent {
    private Provider helpCenterPresenterProvider;
    private Provider pubModelProvider;
    private Provider repositoryManagerProvider;

    private Provider viewProvider;

    /**
     * Only reachable through Builder.build(), so both arguments are known to be non-null.
     */
    private DaggerHelpCenterComponent(AppComponent appComponentParam, HelpCenterContract.View viewParam) {
        initialize(appComponentParam, viewParam);
    }

    public static HelpCenterComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam, final HelpCenterContract.View viewParam) {

        // Built before the presenter because its factory holds this provider. DoubleCheck keeps
        // one model per component.
        this.pubModelProvider =
                DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider = new AppComponentRepositoryManagerProvider(appComponentParam)));
        this.viewProvider = InstanceFactory.create(viewParam);
        // The presenter takes just the model and the view. It is created on the first get() and
        // cached afterwards.
        this.helpCenterPresenterProvider =
                DoubleCheck.provider(HelpCenterPresenter_Factory.create(
                        pubModelProvider,
                        viewProvider));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void inject(HelpCenterActivity activity) {
        injectHelpCenterActivity(activity);
    }

    /**
     * The first call here triggers construction of the model and presenter. The cast is needed
     * because the field is a raw Provider.
     */
    private HelpCenterActivity injectHelpCenterActivity(HelpCenterActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, (HelpCenterPresenter) helpCenterPresenterProvider.get());
        return instance;
    }

    private static final class Builder implements HelpCenterComponent.Builder {
        private AppComponent appComponent;

        private HelpCenterContract.View view;

        @Override
        public HelpCenterComponent build() {
            // Throws if either setter was never called.
            Preconditions.checkBuilderRequirement(view, HelpCenterContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerHelpCenterComponent(appComponent, view);
        }

        @Override
        public Builder view(HelpCenterContract.View view) {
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
     * Calls AppComponent.repositoryManager() on every get() and rejects a null result with
     * NullPointerException.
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
}
