/*
 * Fills BluetoothActivity's injected fields from four providers. injectMembers gets one value from
 * each provider on every call. It sets the presenter through the base activity's injector and then
 * sets the adapter, the layout manager and the empty-state layout params with the static helpers
 * below. The static helpers write the activity's package-private fields directly, so they can also
 * be called on their own with ready-made values. All four fields must be set before the activity's
 * initData runs, because initRecyclerView reads the adapter, the layout manager and the params.
 */
package com.velritra.jianao.ui.activity;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.presenter.BluetoothPresenter;
import com.velritra.jianao.ui.adapter.BluetoothAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import com.jess.arms.base.BaseActivity_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BluetoothActivity_MembersInjector implements MembersInjector<BluetoothActivity> {
  private final Provider<BluetoothPresenter> mPresenterProvider;

  private final Provider<BluetoothAdapter> mAdapterProvider;

  private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<RelativeLayout.LayoutParams> paramsProvider;

  public BluetoothActivity_MembersInjector(Provider<BluetoothPresenter> mPresenterProvider,
      Provider<BluetoothAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.paramsProvider = paramsProvider;
  }

  public static MembersInjector<BluetoothActivity> create(
      Provider<BluetoothPresenter> mPresenterProvider, Provider<BluetoothAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider) {
    return new BluetoothActivity_MembersInjector(mPresenterProvider, mAdapterProvider, linearLayoutManagerProvider, paramsProvider);}

  @Override
  public void injectMembers(BluetoothActivity instance) {
    // The presenter is set first, in the same way as in the other activity injectors, and then the
    // fields specific to this activity follow.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectParams(instance, paramsProvider.get());
  }

  public static void injectMAdapter(BluetoothActivity instance, BluetoothAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectLinearLayoutManager(BluetoothActivity instance,
      BaseLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  /**
   * The params are the ones initRecyclerView applies to the empty-state image view.
   */
  public static void injectParams(BluetoothActivity instance, RelativeLayout.LayoutParams params) {
    instance.params = params;
  }
}
