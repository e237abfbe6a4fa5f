/*
 * Supplies RelativeLayout.LayoutParams for the device screen. Every get() resolves the view and
 * calls MyDeviceModule.provideLayoutParams, which returns a new wrap-content params object with
 * zero margins.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.MyDeviceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyDeviceModule_ProvideLayoutParamsFactory implements Factory<RelativeLayout.LayoutParams> {
  /**
   * Queried on each get() rather than stored as a resolved view.
   */
  private final Provider<MyDeviceContract.View> viewProvider;

  public MyDeviceModule_ProvideLayoutParamsFactory(Provider<MyDeviceContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static MyDeviceModule_ProvideLayoutParamsFactory create(
      Provider<MyDeviceContract.View> viewProvider) {
    return new MyDeviceModule_ProvideLayoutParamsFactory(viewProvider);
  }

  public static RelativeLayout.LayoutParams provideLayoutParams(MyDeviceContract.View view) {
    // Static path for callers that already hold a view; a null from the module throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(MyDeviceModule.provideLayoutParams(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    return provideLayoutParams(viewProvider.get());
  }
}
