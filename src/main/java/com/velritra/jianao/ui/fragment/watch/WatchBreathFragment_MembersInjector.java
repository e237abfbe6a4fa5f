/*
 * Fills a WatchBreathFragment's injectable fields from five providers. injectMembers asks each
 * provider for a value at call time and writes it straight into the fragment. The presenter goes
 * through the base fragment's injector and the other four go through this class's static helpers.
 * Those helpers can also be called alone to set one field on an existing instance.
 */
package com.velritra.jianao.ui.fragment.watch;

import android.widget.RelativeLayout;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.velritra.jianao.api.entity.pojo.WatchBreath;
import com.velritra.jianao.ccmp.presenter.watch.FWatchBreathPresenter;
import com.velritra.jianao.ui.adapter.WatchBreathAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchBreathFragment_MembersInjector implements MembersInjector<WatchBreathFragment> {
  /**
   * Providers are only stored here and are not asked for values until injectMembers runs.
   */
  private final Provider<FWatchBreathPresenter> mPresenterProvider;

  private final Provider<WatchBreathAdapter> mAdapterProvider;

  private final Provider<List<WatchBreath>> datasProvider;

  private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<RelativeLayout.LayoutParams> paramsProvider;

  public WatchBreathFragment_MembersInjector(Provider<FWatchBreathPresenter> mPresenterProvider,
      Provider<WatchBreathAdapter> mAdapterProvider, Provider<List<WatchBreath>> datasProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.datasProvider = datasProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.paramsProvider = paramsProvider;
  }

  /**
   * Static factory that does the same as the constructor, so callers can type the result as a
   * plain MembersInjector.
   */
  public static MembersInjector<WatchBreathFragment> create(
      Provider<FWatchBreathPresenter> mPresenterProvider,
      Provider<WatchBreathAdapter> mAdapterProvider, Provider<List<WatchBreath>> datasProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider) {
    return new WatchBreathFragment_MembersInjector(mPresenterProvider, mAdapterProvider, datasProvider, linearLayoutManagerProvider, paramsProvider);
  }

  /**
   * Assigns the field directly, so the fragment must keep it non-private in the same package.
   */
  public static void injectDatas(WatchBreathFragment instance, List<WatchBreath> datas) {
    instance.datas = datas;
  }

  public static void injectLinearLayoutManager(WatchBreathFragment instance,
      BaseLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectMAdapter(WatchBreathFragment instance, WatchBreathAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectParams(WatchBreathFragment instance,
      RelativeLayout.LayoutParams params) {
    instance.params = params;
  }

  /**
   * Each provider's get is called exactly once per call. A provider that builds new objects
   * therefore gives every injected fragment its own adapter, list, layout manager and params.
   */
  @Override
  public void injectMembers(WatchBreathFragment instance) {
    // The presenter field belongs to the base fragment, so its own injector sets it before the
    // fields declared on this fragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectDatas(instance, datasProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectParams(instance, paramsProvider.get());
  }
}
