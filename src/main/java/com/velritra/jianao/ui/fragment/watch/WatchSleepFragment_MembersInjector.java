/*
 * Fills the dependency fields of a WatchSleepFragment from five Dagger providers. The create
 * factory wraps the providers in an injector, and injectMembers then asks each provider for one
 * value and stores it through a static setter. The presenter goes through the shared base-fragment
 * injector, while the adapter, the sleep list, the layout manager and the layout params are
 * written directly by this class.
 */
package com.velritra.jianao.ui.fragment.watch;

import android.widget.RelativeLayout;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.velritra.jianao.api.entity.pojo.WatchSleep;
import com.velritra.jianao.ccmp.presenter.watch.FWatchSleepPresenter;
import com.velritra.jianao.ui.adapter.WatchSleepAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchSleepFragment_MembersInjector implements MembersInjector<WatchSleepFragment> {
    /**
     * Providers are kept instead of values, so each injectMembers call asks them again. Whether
     * that returns a fresh object or a shared one depends on how each provider is scoped.
     */
    private final Provider<FWatchSleepPresenter> mPresenterProvider;

    private final Provider<WatchSleepAdapter> mAdapterProvider;

    private final Provider<List<WatchSleep>> datasProvider;

    private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;

    private final Provider<RelativeLayout.LayoutParams> paramsProvider;

    public WatchSleepFragment_MembersInjector(Provider<FWatchSleepPresenter> mPresenterProvider,
                                              Provider<WatchSleepAdapter> mAdapterProvider,
                                              Provider<List<WatchSleep>> datasProvider,
                                              Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
                                              Provider<RelativeLayout.LayoutParams> paramsProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mAdapterProvider = mAdapterProvider;
        this.datasProvider = datasProvider;
        this.linearLayoutManagerProvider = linearLayoutManagerProvider;
        this.paramsProvider = paramsProvider;
    }

    /**
     * Does the same as the constructor but hands the result back typed as a MembersInjector.
     */
    public static MembersInjector<WatchSleepFragment> create(Provider<FWatchSleepPresenter> mPresenterProvider,
                                                             Provider<WatchSleepAdapter> mAdapterProvider,
                                                             Provider<List<WatchSleep>> datasProvider,
                                                             Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
                                                             Provider<RelativeLayout.LayoutParams> paramsProvider) {
        return new WatchSleepFragment_MembersInjector(mPresenterProvider, mAdapterProvider, datasProvider,
        linearLayoutManagerProvider, paramsProvider);
    }

    @Override
    public void injectMembers(WatchSleepFragment instance) {
        // The presenter field comes from the base fragment, so that class's injector sets it. The
        // four remaining fields are assigned by the static helpers below.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectMAdapter(instance, mAdapterProvider.get());
        injectDatas(instance, datasProvider.get());
        injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
        injectParams(instance, paramsProvider.get());
    }

    /**
     * Assigns straight to the field, which compiles only because the field is visible from this
     * package. A null argument is stored as it is.
     */
    public static void injectMAdapter(WatchSleepFragment instance, WatchSleepAdapter mAdapter) {
        instance.mAdapter = mAdapter;
    }

    /**
     * Keeps the provider's list by reference; no copy is made here.
     */
    public static void injectDatas(WatchSleepFragment instance, List<WatchSleep> datas) {
        instance.datas = datas;
    }

    public static void injectLinearLayoutManager(WatchSleepFragment instance, BaseLinearLayoutManager linearLayoutManager) {
        instance.linearLayoutManager = linearLayoutManager;
    }

    /**
     * The params object is stored exactly as the provider supplied it.
     */
    public static void injectParams(WatchSleepFragment instance, RelativeLayout.LayoutParams params) {
        instance.params = params;
    }

}
