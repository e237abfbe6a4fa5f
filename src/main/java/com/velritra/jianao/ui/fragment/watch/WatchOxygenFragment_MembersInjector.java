/*
 * Fills the injectable fields of a WatchOxygenFragment from five Dagger providers. The instance
 * keeps one provider per field. injectMembers takes a value from each provider and writes it into
 * the fragment. The presenter goes through the base fragment's injector, and the other four go
 * through the static setters below, which can also set a single field on their own.
 */
package com.velritra.jianao.ui.fragment.watch;

import android.widget.RelativeLayout;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.velritra.jianao.api.entity.pojo.WatchOxygen;
import com.velritra.jianao.ccmp.presenter.watch.FWatchOxygenPresenter;
import com.velritra.jianao.ui.adapter.WatchOxygenAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchOxygenFragment_MembersInjector
    implements MembersInjector<WatchOxygenFragment> {
  /**
   * Supplies the presenter, which the base fragment's injector stores rather than this class.
   */
  private final Provider<FWatchOxygenPresenter> mPresenterProvider;

  private final Provider<WatchOxygenAdapter> mAdapterProvider;

  private final Provider<List<WatchOxygen>> datasProvider;

  private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<RelativeLayout.LayoutParams> paramsProvider;

  public WatchOxygenFragment_MembersInjector(
      Provider<FWatchOxygenPresenter> mPresenterProvider,
      Provider<WatchOxygenAdapter> mAdapterProvider,
      Provider<List<WatchOxygen>> datasProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.datasProvider = datasProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.paramsProvider = paramsProvider;
  }

  /**
   * Static factory that does what the constructor does but returns the object typed as
   * MembersInjector.
   */
  public static MembersInjector<WatchOxygenFragment> create(
      Provider<FWatchOxygenPresenter> mPresenterProvider,
      Provider<WatchOxygenAdapter> mAdapterProvider,
      Provider<List<WatchOxygen>> datasProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider) {
    return new WatchOxygenFragment_MembersInjector(
        mPresenterProvider,
        mAdapterProvider,
        datasProvider,
        linearLayoutManagerProvider,
        paramsProvider);
  }

  /**
   * Calls get() on each provider at injection time, so whether the values are new or shared
   * depends on each provider's scope. The presenter is set first, then the adapter, data list,
   * layout manager and layout params.
   */
  @Override
  public void injectMembers(WatchOxygenFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance,
        mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectDatas(instance, datasProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectParams(instance, paramsProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package, and a null value
   * is stored as is.
   */
  public static void injectMAdapter(
      WatchOxygenFragment instance, WatchOxygenAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  /**
   * The fragment keeps the same list object the provider returned, so changes made through either
   * reference show in both.
   */
  public static void injectDatas(WatchOxygenFragment instance,
      List<WatchOxygen> datas) {
    instance.datas = datas;
  }

  public static void injectLinearLayoutManager(WatchOxygenFragment instance,
      BaseLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectParams(WatchOxygenFragment instance,
      RelativeLayout.LayoutParams params) {
    instance.params = params;
  }
}
