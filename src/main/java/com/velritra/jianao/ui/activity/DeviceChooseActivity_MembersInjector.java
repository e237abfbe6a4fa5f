/*
 * Dagger members injector that fills the injected fields of DeviceChooseActivity from four
 * providers. The constructor or create keeps the providers, and injectMembers later pulls one
 * value from each. The presenter is set through the base activity's injector, while the adapter,
 * layout manager and layout params go through the static helpers here. Those helpers write the
 * activity's fields directly, so the fields must be visible from this package.
 */
package com.velritra.jianao.ui.activity;

import android.widget.RelativeLayout;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velritra.jianao.ccmp.presenter.DeviceChoosePresenter;
import com.velritra.jianao.ui.adapter.MyDeviceAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

 public final class DeviceChooseActivity_MembersInjector implements MembersInjector<DeviceChooseActivity> {
  
  private final Provider<DeviceChoosePresenter> mPresenterProvider;
  
  private final Provider<MyDeviceAdapter> mAdapterProvider;
  
  private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;
  
  private final Provider<RelativeLayout.LayoutParams> paramsProvider;
  
  /**
   * Only stores the providers; no value is requested until injectMembers runs.
   */
  public DeviceChooseActivity_MembersInjector(Provider<DeviceChoosePresenter> mPresenterProvider, Provider<MyDeviceAdapter> mAdapterProvider, Provider<BaseLinearLayoutManager> linearLayoutManagerProvider, Provider<RelativeLayout.LayoutParams> paramsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.paramsProvider = paramsProvider;
  }
  
  public static MembersInjector<DeviceChooseActivity> create(Provider<DeviceChoosePresenter> mPresenterProvider, Provider<MyDeviceAdapter> mAdapterProvider, Provider<BaseLinearLayoutManager> linearLayoutManagerProvider, Provider<RelativeLayout.LayoutParams> paramsProvider) {
    return new DeviceChooseActivity_MembersInjector(mPresenterProvider, mAdapterProvider, linearLayoutManagerProvider, paramsProvider);
  }
  
  /**
   * Plain field assignment, usable on its own to set a single dependency without the other
   * providers.
   */
  public static void injectLinearLayoutManager(DeviceChooseActivity activity, BaseLinearLayoutManager linearLayoutManager) {
    activity.linearLayoutManager = linearLayoutManager;
  }
  
  public static void injectMAdapter(DeviceChooseActivity activity, MyDeviceAdapter mAdapter) {
    activity.mAdapter = mAdapter;
  }
  
  public static void injectParams(DeviceChooseActivity activity, RelativeLayout.LayoutParams params) {
    activity.params = params;
  }
  
  /**
   * Calls get on each provider once per injection, then assigns the results in a fixed order:
   * presenter, adapter, layout manager, params.
   */
  public void injectMembers(DeviceChooseActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, (DeviceChoosePresenter)this.mPresenterProvider.get());
    injectMAdapter(activity, (MyDeviceAdapter)this.mAdapterProvider.get());
    injectLinearLayoutManager(activity, (BaseLinearLayoutManager)this.linearLayoutManagerProvider.get());
    injectParams(activity, (RelativeLayout.LayoutParams)this.paramsProvider.get());
  }
}
