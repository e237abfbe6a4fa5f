/*
 * Fills the injectable fields of a WatchBloodFragment from five providers: the presenter, the list
 * adapter, the backing list of WatchBlood records, the layout manager and the layout params.
 * Callers get an instance through create and then call injectMembers for each fragment. That call
 * pulls one value from each provider and writes it straight into the fragment's fields.
 */
package com.velritra.jianao.ui.fragment.watch;

import android.widget.RelativeLayout;

import com.jess.arms.base.BaseFragment_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.velritra.jianao.api.entity.pojo.WatchBlood;
import com.velritra.jianao.ccmp.presenter.watch.FWatchBloodPresenter;
import com.velritra.jianao.ui.adapter.WatchBloodAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

public final class WatchBloodFragment_MembersInjector implements MembersInjector<WatchBloodFragment> {
  private final Provider<FWatchBloodPresenter> mPresenterProvider;

  private final Provider<WatchBloodAdapter> mAdapterProvider;

  private final Provider<List<WatchBlood>> datasProvider;

  private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<RelativeLayout.LayoutParams> paramsProvider;

  public WatchBloodFragment_MembersInjector(
      Provider<FWatchBloodPresenter> mPresenterProvider,
      Provider<WatchBloodAdapter> mAdapterProvider,
      Provider<List<WatchBlood>> datasProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.datasProvider = datasProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.paramsProvider = paramsProvider;
  }

  public static MembersInjector<WatchBloodFragment> create(
      Provider<FWatchBloodPresenter> mPresenterProvider,
      Provider<WatchBloodAdapter> mAdapterProvider,
      Provider<List<WatchBlood>> datasProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider) {
    return new WatchBloodFragment_MembersInjector(
        mPresenterProvider,
        mAdapterProvider,
        datasProvider,
        linearLayoutManagerProvider,
        paramsProvider);
  }

  /**
   * Each call invokes get on every provider, so whether the fragment receives a fresh or a shared
   * object depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(WatchBloodFragment instance) {
    // The presenter is set through the base fragment's injector because that field belongs to the
    // base class, and it is set before the fragment's own fields.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectDatas(instance, datasProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectParams(instance, paramsProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, so the fragment's field must be
   * visible to this class. The same holds for the other static inject methods below.
   */
  public static void injectMAdapter(WatchBloodFragment instance,
      WatchBloodAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectDatas(WatchBloodFragment instance, List<WatchBlood> datas) {
    instance.datas = datas;
  }

  public static void injectLinearLayoutManager(WatchBloodFragment instance,
      BaseLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectParams(WatchBloodFragment instance,
      RelativeLayout.LayoutParams params) {
    instance.params = params;
  }
}
