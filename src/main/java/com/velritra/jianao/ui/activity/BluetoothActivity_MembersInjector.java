package com.velritra.jianao.ui.activity;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.presenter.BluetoothPresenter;
import com.velritra.jianao.ui.adapter.BluetoothAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import q6.b_2;

import s6.a_2;

/**
 * Fills presenter, adapter, layout manager and empty-image layout params, in that order, with one
 * get() from each provider per injection.
 */
public final class BluetoothActivity_MembersInjector implements b_2<BluetoothActivity> {
  private final a_2<BluetoothPresenter> mPresenterProvider;

  private final a_2<BluetoothAdapter> mAdapterProvider;

  private final a_2<BaseLinearLayoutManager> linearLayoutManagerProvider;

  private final a_2<RelativeLayout.LayoutParams> paramsProvider;

  public BluetoothActivity_MembersInjector(a_2<BluetoothPresenter> mPresenterProvider,
      a_2<BluetoothAdapter> mAdapterProvider,
      a_2<BaseLinearLayoutManager> linearLayoutManagerProvider,
      a_2<RelativeLayout.LayoutParams> paramsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.paramsProvider = paramsProvider;
  }

  public static b_2<BluetoothActivity> create(
      a_2<BluetoothPresenter> mPresenterProvider, a_2<BluetoothAdapter> mAdapterProvider,
      a_2<BaseLinearLayoutManager> linearLayoutManagerProvider,
      a_2<RelativeLayout.LayoutParams> paramsProvider) {
    return new BluetoothActivity_MembersInjector(mPresenterProvider, mAdapterProvider, linearLayoutManagerProvider, paramsProvider);}

  @Override
  public void injectMembers(BluetoothActivity instance) {
    // The presenter goes through the base helper; the other three are direct field writes.
    com.jess.arms.base.b_2.a(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectParams(instance, paramsProvider.get());
  }

  /**
   * These direct writes need the fields non-private and the activity in this package.
   * initRecyclerView reads all three.
   */
  public static void injectMAdapter(BluetoothActivity instance, BluetoothAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectLinearLayoutManager(BluetoothActivity instance,
      BaseLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectParams(BluetoothActivity instance, RelativeLayout.LayoutParams params) {
    instance.params = params;
  }
}
