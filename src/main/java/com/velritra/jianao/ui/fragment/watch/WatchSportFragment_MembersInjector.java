/*
 * Dagger members injector for WatchSportFragment: it keeps one Provider per injected member and,
 * in injectMembers, takes an instance from each and writes it into the fragment. The presenter
 * goes through BaseFragment_MembersInjector's setter; the adapter, data list, layout manager and
 * layout params are assigned straight to the fragment's package-visible fields, which is why those
 * fields are not private.
 */
package com.velritra.jianao.ui.fragment.watch;

import android.widget.RelativeLayout;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.velritra.jianao.api.entity.pojo.WatchSport;
import com.velritra.jianao.ccmp.presenter.watch.FWatchSportPresenter;
import com.velritra.jianao.ui.adapter.WatchSportAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchSportFragment_MembersInjector implements MembersInjector<WatchSportFragment> {
  private final Provider<FWatchSportPresenter> mPresenterProvider;

  private final Provider<WatchSportAdapter> mAdapterProvider;

  private final Provider<List<WatchSport>> datasProvider;

  private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<RelativeLayout.LayoutParams> paramsProvider;

  /**
   * Stores the five providers without calling them; no instance is made until injectMembers runs.
   */
  public WatchSportFragment_MembersInjector(
      Provider<FWatchSportPresenter> mPresenterProvider,
      Provider<WatchSportAdapter> mAdapterProvider,
      Provider<List<WatchSport>> datasProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.datasProvider = datasProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.paramsProvider = paramsProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<WatchSportFragment> create(
      Provider<FWatchSportPresenter> mPresenterProvider,
      Provider<WatchSportAdapter> mAdapterProvider,
      Provider<List<WatchSport>> datasProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider) {
    return new WatchSportFragment_MembersInjector(
        mPresenterProvider,
        mAdapterProvider,
        datasProvider,
        linearLayoutManagerProvider,
        paramsProvider);
  }

  @Override
  public void injectMembers(WatchSportFragment instance) {
    // Each provider's get() runs once per injection, so whether instances are shared between
    // fragments depends on how each binding is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectDatas(instance, datasProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectParams(instance, paramsProvider.get());
  }

  public static void injectMAdapter(WatchSportFragment instance, WatchSportAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectDatas(WatchSportFragment instance, List<WatchSport> datas) {
    instance.datas = datas;
  }

  public static void injectLinearLayoutManager(WatchSportFragment instance,
      BaseLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectParams(WatchSportFragment instance,
      RelativeLayout.LayoutParams params) {
    instance.params = params;
  }
}
