/*
 * Supplies a BaseLinearLayoutManager for the device list screen. get() resolves the view at call
 * time and hands it to MyDeviceModule.provideLayoutManager, which creates a new manager on the
 * view's activity.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.MyDeviceContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyDeviceModule_ProvideLayoutManagerFactory implements Factory<BaseLinearLayoutManager> {
  /**
   * Not read in the constructor; the view need only exist once get() runs.
   */
  private final Provider<MyDeviceContract.View> viewProvider;

  public MyDeviceModule_ProvideLayoutManagerFactory(
      Provider<MyDeviceContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static MyDeviceModule_ProvideLayoutManagerFactory create(
      Provider<MyDeviceContract.View> viewProvider) {
    return new MyDeviceModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static BaseLinearLayoutManager provideLayoutManager(MyDeviceContract.View view) {
    // A null result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(MyDeviceModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BaseLinearLayoutManager get() {
    return provideLayoutManager(viewProvider.get());
  }
}
