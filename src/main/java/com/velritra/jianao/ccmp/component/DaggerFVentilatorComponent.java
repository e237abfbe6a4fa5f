/*
 * Builds the object graph for the ventilator fragment and writes it into the fragment's fields.
 * The builder collects a view and an AppComponent, the constructor wires every provider once in
 * initialize, and inject pulls values from those providers into the fragment. All nodes except the
 * view and the two AppComponent lookups are wrapped in DoubleCheck, so one component instance
 * hands out a single presenter, model, adapter, list, layout manager and layout params however
 * often inject runs. The repository manager and error handler are read from the AppComponent
 * through two small Provider classes.
 */
package com.velritra.jianao.ccmp.component;

import android.widget.RelativeLayout;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.velritra.jianao.api.PubModel_Factory;
import com.velritra.jianao.ccmp.contract.FVentilatorContract;
import com.velritra.jianao.ccmp.module.FVentilatorModule_ProvideLayoutManagerFactory;
import com.velritra.jianao.ccmp.module.FVentilatorModule_ProvideLayoutParamsFactory;
import com.velritra.jianao.ccmp.module.FVentilatorModule_ProvideVentilatorAdapterFactory;
import com.velritra.jianao.ccmp.module.FVentilatorModule_ProvideVentilatorListFactory;
import com.velritra.jianao.ccmp.presenter.VentilatorPresenter;
import com.velritra.jianao.ccmp.presenter.VentilatorPresenter_Factory;
import com.velritra.jianao.ui.adapter.VentilatorAdapter;
import com.velritra.jianao.ui.fragment.VentilatorFragment;
import com.velritra.jianao.ui.fragment.VentilatorFragment_MembersInjector;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * <p>注意: 这是一个自动生成的文件, 请不要修改它, 更改代码后, 请 「Make Project」 即可再次生成</p>
 */
public final class DaggerFVentilatorComponent implements FVentilatorComponent {
    private Provider ventilatorPresenterProvider;
    private Provider pubModelProvider;
    private Provider repositoryManagerProvider;
    private Provider viewProvider;
    private Provider provideVentilatorAdapterProvider;
    private Provider provideLayoutManagerProvider;
    private Provider rxErrorHandlerProvider;
    private Provider provideLayoutParamsProvider;
    private Provider provideVentilatorListProvider;

    /**
     * Private, so instances come only from the builder, whose build() has already rejected a
     * missing view or AppComponent.
     */
    private DaggerFVentilatorComponent(AppComponent appComponentParam, FVentilatorContract.View viewParam) {
        initialize(appComponentParam, viewParam);
    }

    public static FVentilatorComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam, final FVentilatorContract.View viewParam) {

        // Built first because the presenter factory below takes this provider by reference. The
        // repository manager provider is created and stored in its field in the same statement.
        // DoubleCheck makes the model a single cached instance for this component.
        this.pubModelProvider =
                DoubleCheck.provider(PubModel_Factory.create(repositoryManagerProvider = new AppComponentRepositoryManagerProvider(appComponentParam)));
        this.viewProvider = InstanceFactory.create(viewParam);
        // The list provider is assigned inside this call so that one cached list feeds the adapter
        // here, the presenter below and the fragment's datas field. Giving any of them a separate
        // provider would split them onto different list objects.
        this.provideVentilatorAdapterProvider =
                DoubleCheck.provider(FVentilatorModule_ProvideVentilatorAdapterFactory.create(
                        provideVentilatorListProvider
                                = DoubleCheck.provider(FVentilatorModule_ProvideVentilatorListFactory.create()),
                        viewProvider));
        // Reuses the cached model, view, list and adapter providers, so the presenter sees the
        // same objects the fragment receives. The error handler provider is created inline and
        // reads the AppComponent on each get().
        this.ventilatorPresenterProvider =
                DoubleCheck.provider(VentilatorPresenter_Factory.create(
                        pubModelProvider,
                        viewProvider,
                        provideVentilatorListProvider,
                        provideVentilatorAdapterProvider,
                        rxErrorHandlerProvider = new AppComponentRxErrorHandlerProvider(appComponentParam)));
        // Both the layout manager and the layout params depend only on the view. Neither feeds the
        // presenter, so their order after it does not matter.
        this.provideLayoutManagerProvider =
                DoubleCheck.provider(FVentilatorModule_ProvideLayoutManagerFactory.create(viewProvider));
        this.provideLayoutParamsProvider =
                DoubleCheck.provider(FVentilatorModule_ProvideLayoutParamsFactory.create(viewProvider));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void inject(VentilatorFragment fragment) {
        injectVentilatorFragment(fragment);
    }

    /**
     * The presenter is fetched first, and its first get() builds the model, list and adapter it
     * needs. The later adapter and list gets return those same cached objects. The casts are
     * needed because every field holds a raw Provider.
     */
    private VentilatorFragment injectVentilatorFragment(VentilatorFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, (VentilatorPresenter) ventilatorPresenterProvider.get());
        VentilatorFragment_MembersInjector.injectMAdapter(instance, (VentilatorAdapter) provideVentilatorAdapterProvider.get());
        VentilatorFragment_MembersInjector.injectDatas(instance, (List) provideVentilatorListProvider.get());
        VentilatorFragment_MembersInjector.injectLinearLayoutManager(instance, (BaseLinearLayoutManager) provideLayoutManagerProvider.get());
        VentilatorFragment_MembersInjector.injectParams(instance, (RelativeLayout.LayoutParams) provideLayoutParamsProvider.get());
        return instance;
    }

    private static final class Builder implements FVentilatorComponent.Builder {
        private AppComponent appComponent;

        private FVentilatorContract.View view;

        @Override
        public FVentilatorComponent build() {
            // Throws if view() or appComponent() was never called, so a half-configured component
            // is never built.
            Preconditions.checkBuilderRequirement(view, FVentilatorContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerFVentilatorComponent(appComponent, view);
        }

        @Override
        public Builder view(FVentilatorContract.View view) {
            // Rejects null at once rather than at build(); calling the setter again replaces the
            // earlier value.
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
     * Asks the AppComponent for the repository manager on every get() and throws
     * NullPointerException if it returns null. Any caching comes only from the DoubleCheck around
     * the model that uses it.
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
     * Same lookup pattern for the RxErrorHandler: an uncached read from the AppComponent with a
     * null check on each call.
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
