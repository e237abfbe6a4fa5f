/*
 * Fills the watch steps fragment's injected fields from five providers. The constructor or
 * `create` stores one provider per field. `injectMembers` then calls `get()` on each provider in a
 * fixed order and writes the values into the fragment. The presenter goes first, through the base
 * fragment's injector, because that field belongs to the base class. The adapter, data list,
 * layout manager and layout params follow through the static setters below.
 */
package com.velritra.jianao.ui.fragment.watch;

import android.widget.RelativeLayout;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.velritra.jianao.api.entity.pojo.WatchSteps;
import com.velritra.jianao.ccmp.presenter.watch.FWatchStepsPresenter;
import com.velritra.jianao.ui.adapter.WatchStepsAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WatchStepsFragment_MembersInjector implements MembersInjector<WatchStepsFragment> {
  /**
   * A provider is asked for a value on every `injectMembers` call. Whether two fragments share an
   * instance therefore depends on how the provider is scoped, not on this class.
   */
  private final Provider<FWatchStepsPresenter> mPresenterProvider;

  private final Provider<WatchStepsAdapter> mAdapterProvider;

  private final Provider<List<WatchSteps>> datasProvider;

  private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<RelativeLayout.LayoutParams> paramsProvider;

  public WatchStepsFragment_MembersInjector(
      Provider<FWatchStepsPresenter> mPresenterProvider,
      Provider<WatchStepsAdapter> mAdapterProvider,
      Provider<List<WatchSteps>> datasProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.datasProvider = datasProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.paramsProvider = paramsProvider;
  }

  /**
   * Static factory that does the same as the constructor; it hands back the injector typed as the
   * `MembersInjector` interface.
   */
  public static MembersInjector<WatchStepsFragment> create(
      Provider<FWatchStepsPresenter> mPresenterProvider,
      Provider<WatchStepsAdapter> mAdapterProvider,
      Provider<List<WatchSteps>> datasProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider) {
    return new WatchStepsFragment_MembersInjector(mPresenterProvider, mAdapterProvider, datasProvider, linearLayoutManagerProvider, paramsProvider);
  }

  @Override
  public void injectMembers(WatchStepsFragment instance) {
    // The presenter field is declared on the base fragment, so the base injector's static helper
    // sets it.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectDatas(instance, datasProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectParams(instance, paramsProvider.get());
  }

  /**
   * The static setters assign fields directly. Each field must be visible from this package, and a
   * field can be set by hand without any provider.
   */
  public static void injectMAdapter(WatchStepsFragment instance, WatchStepsAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectDatas(WatchStepsFragment instance, List<WatchSteps> datas) {
    instance.datas = datas;
  }

  public static void injectLinearLayoutManager(WatchStepsFragment instance,
      BaseLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectParams(WatchStepsFragment instance, RelativeLayout.LayoutParams params) {
    instance.params = params;
  }
}
