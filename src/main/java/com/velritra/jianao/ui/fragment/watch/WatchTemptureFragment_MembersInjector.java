/*
 * Fills a WatchTemptureFragment's injected fields from five Providers. The constructor or create
 * stores the providers, and each injectMembers call takes a value from every provider and writes
 * it into the fragment. The presenter goes through BaseFragment_MembersInjector. The adapter, data
 * list, layout manager and layout params go through the static inject methods here, which assign
 * the fragment's fields directly from outside its class. Those fields therefore have to stay
 * visible to this package, or this class stops compiling.
 */
package com.velritra.jianao.ui.fragment.watch;

import android.widget.RelativeLayout;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.velritra.jianao.api.entity.pojo.WatchTempture;
import com.velritra.jianao.ccmp.presenter.watch.FWatchTempturePresenter;
import com.velritra.jianao.ui.adapter.WatchTemptureAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchTemptureFragment_MembersInjector implements MembersInjector<WatchTemptureFragment> {
    /**
     * The providers are final and set once. Whether a get() returns a shared instance or a new one
     * depends on how each binding is scoped, not on this class.
     */
    private final Provider<List<WatchTempture>> datasProvider;
    private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;
    private final Provider<RelativeLayout.LayoutParams> paramsProvider;
    private final Provider<WatchTemptureAdapter> mAdapterProvider;
    private final Provider<FWatchTempturePresenter> mPresenterProvider;

    public WatchTemptureFragment_MembersInjector(
            Provider<FWatchTempturePresenter> mPresenterProvider,
            Provider<WatchTemptureAdapter> mAdapterProvider,
            Provider<List<WatchTempture>> datasProvider,
            Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
            Provider<RelativeLayout.LayoutParams> paramsProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mAdapterProvider = mAdapterProvider;
        this.datasProvider = datasProvider;
        this.linearLayoutManagerProvider = linearLayoutManagerProvider;
        this.paramsProvider = paramsProvider;
    }

    /**
     * Static factory that takes its arguments in the same order as the constructor and just
     * forwards the five providers.
     */
    public static MembersInjector<WatchTemptureFragment> create(
            Provider<FWatchTempturePresenter> mPresenterProvider,
            Provider<WatchTemptureAdapter> mAdapterProvider,
            Provider<List<WatchTempture>> datasProvider,
            Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
            Provider<RelativeLayout.LayoutParams> paramsProvider) {
        return new WatchTemptureFragment_MembersInjector(
                mPresenterProvider,
                mAdapterProvider,
                datasProvider,
                linearLayoutManagerProvider,
                paramsProvider);
    }

    /**
     * Every get() runs once per injection. The presenter is handed to BaseFragment_MembersInjector.injectMPresenter first, before the
     * adapter, list, layout manager and params are assigned in that order.
     */
    @Override
    public void injectMembers(WatchTemptureFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(
                instance, mPresenterProvider.get());
        injectMAdapter(instance, mAdapterProvider.get());
        injectDatas(instance, datasProvider.get());
        injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
        injectParams(instance, paramsProvider.get());
    }

    /**
     * Each static inject method sets exactly one field and nothing else, so it can be called on
     * its own to set a single member without touching the others.
     */
    public static void injectMAdapter(WatchTemptureFragment instance, WatchTemptureAdapter mAdapter) {
        instance.mAdapter = mAdapter;
    }

    public static void injectDatas(WatchTemptureFragment instance, List<WatchTempture> datas) {
        instance.datas = datas;
    }

    public static void injectLinearLayoutManager(WatchTemptureFragment instance, BaseLinearLayoutManager linearLayoutManager) {
        instance.linearLayoutManager = linearLayoutManager;
    }

    public static void injectParams(WatchTemptureFragment instance, RelativeLayout.LayoutParams params) {
        instance.params = params;
    }
}
