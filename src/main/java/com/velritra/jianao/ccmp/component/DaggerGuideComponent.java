/*
 * Wires the guide activity's presenter and its pager adapter and injects both. The builder takes a
 * view and the AppComponent, and initialize builds a cached model from the app's repository
 * manager. The model and the view feed a cached presenter, and a separate cached adapter is built
 * from the view alone. Unlike the other screens, this graph takes no error handler from the
 * AppComponent.
 */
package com.velritra.jianao.ccmp.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.GuideContract;
import com.velritra.jianao.ccmp.module.GuideModule_ProvideGuideViewPagerAdapterFactory;
import com.velritra.jianao.ccmp.presenter.GuidePresenter;
import com.velritra.jianao.ccmp.presenter.GuidePresenter_Factory;
import com.velritra.jianao.ui.activity.GuideActivity;
import com.velritra.jianao.ui.activity.GuideActivity_MembersInjector;
import com.velritra.jianao.ui.adapter.GuideViewPagerAdapter;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * <p>注意: 这是一个自动生成的文件, 请不要修改它, 更改代码后, 请 「Make Project」 即可再次生成</p>
 */
public final class DaggerGuideComponent implements GuideComponent {
    private Provider guidePresenterProvider;
    private Provider pubModelProvider;
    private Provider repositoryManagerProvider;

    private Provider viewProvider;
    private Provider provideGuideViewPagerAdapterProvider;

    /**
     * Only build() calls this, after confirming that both arguments were set.
     */
    private DaggerGuideComponent(AppComponent appComponentParam, GuideContract.View viewParam) {
        initialize(appComponentParam, viewParam);
    }

    public static GuideComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam, final GuideContract.View viewParam) {

        // Must precede the presenter factory, which receives this provider by reference. The
        // repository manager provider is stored in its field within the same statement.
        this.pubModelProvider =
                DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider = new AppComponentRepositoryManagerProvider(appComponentParam)));
        this.viewProvider = InstanceFactory.create(viewParam);
        // The presenter needs only the model and the view. DoubleCheck creates it once per
        // component.
        this.guidePresenterProvider =
                DoubleCheck.provider(GuidePresenter_Factory.create(
                        pubModelProvider,
                        viewProvider));
        // The adapter depends only on the view and is independent of the presenter. Caching means
        // repeated inject calls hand out the same adapter.
        this.provideGuideViewPagerAdapterProvider =
                DoubleCheck.provider(GuideModule_ProvideGuideViewPagerAdapterFactory.create(viewProvider));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void inject(GuideActivity activity) {
        injectGuideActivity(activity);
    }

    /**
     * Sets the presenter first and then the adapter. Since neither depends on the other, the order
     * does not affect which objects are injected. The casts cover the raw Provider fields.
     */
    private GuideActivity injectGuideActivity(GuideActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, (GuidePresenter) guidePresenterProvider.get());
        GuideActivity_MembersInjector.injectAdapter(instance, (GuideViewPagerAdapter) provideGuideViewPagerAdapterProvider.get());
        return instance;
    }

    private static final class Builder implements GuideComponent.Builder {
        private AppComponent appComponent;

        private GuideContract.View view;

        @Override
        public GuideComponent build() {
            // Fails fast with an exception if the view or AppComponent is missing.
            Preconditions.checkBuilderRequirement(view, GuideContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerGuideComponent(appComponent, view);
        }

        @Override
        public Builder view(GuideContract.View view) {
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
     * Looks up the repository manager from the AppComponent on each get() and throws if it is
     * null. This is the only AppComponent value this graph uses.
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
