/*
 * Fills a MyDeviceActivity's presenter, adapter, layout manager, layout params and dialog from
 * five Dagger providers. The constructor or create stores the providers, and each injectMembers
 * call asks every provider for a value and passes it to a static setter. The presenter goes
 * through the base activity's injector, and the other values are written straight into fields of
 * the activity, so those fields must stay visible within this package.
 */
package com.velritra.jianao.ui.activity;

import android.widget.RelativeLayout;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velritra.jianao.ccmp.presenter.MyDevicePresenter;
import com.velritra.jianao.ui.adapter.MyDeviceAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDeviceActivity_MembersInjector
    implements MembersInjector<MyDeviceActivity> {
  /**
   * Providers are stored instead of values, and injectMembers calls get() on each one every time
   * it runs, so whether the activity receives a new or a shared object depends on the provider.
   */
  private final Provider<MyDevicePresenter> mPresenterProvider;

  private final Provider<MyDeviceAdapter> mAdapterProvider;

  private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<RelativeLayout.LayoutParams> paramsProvider;

  private final Provider<TDialog> tDialogProvider;

  public MyDeviceActivity_MembersInjector(Provider<MyDevicePresenter> mPresenterProvider,
      Provider<MyDeviceAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider,
      Provider<TDialog> tDialogProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.paramsProvider = paramsProvider;
    this.tDialogProvider = tDialogProvider;
  }

  /**
   * Only delegates to the constructor, so callers can depend on the MembersInjector interface
   * instead of this class.
   */
  public static MembersInjector<MyDeviceActivity> create(
      Provider<MyDevicePresenter> mPresenterProvider, Provider<MyDeviceAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider, Provider<TDialog> tDialogProvider) {
    return new MyDeviceActivity_MembersInjector(mPresenterProvider, mAdapterProvider,
        linearLayoutManagerProvider, paramsProvider, tDialogProvider);
  }

  @Override
  public void injectMembers(MyDeviceActivity instance) {
    // The presenter field is set through BaseActivity_MembersInjector, the base activity's
    // injector, and the four fields specific to this screen follow.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectParams(instance, paramsProvider.get());
    injectTDialog(instance, tDialogProvider.get());
  }

  /**
   * Each setter is static, so one field can be set without building an injector; the argument is
   * stored as given, null included.
   */
  public static void injectLinearLayoutManager(MyDeviceActivity instance,
      BaseLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectMAdapter(MyDeviceActivity instance, MyDeviceAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectParams(MyDeviceActivity instance, RelativeLayout.LayoutParams params) {
    instance.params = params;
  }

  public static void injectTDialog(MyDeviceActivity instance, TDialog tDialog) {
    instance.tDialog = tDialog;
  }
}
