/*
 * Supplies RelativeLayout.LayoutParams for the device-choosing screen by passing the provided view
 * to DeviceChooseModule.provideLayoutParams. Each get() yields a new WRAP_CONTENT params object
 * with zero margins. The static method raises a NullPointerException if the module ever returns
 * null.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.DeviceChooseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceChooseModule_ProvideLayoutParamsFactory implements Factory<RelativeLayout.LayoutParams> {
  private final Provider<DeviceChooseContract.View> viewProvider;

  public DeviceChooseModule_ProvideLayoutParamsFactory(
      Provider<DeviceChooseContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    return provideLayoutParams(viewProvider.get());
  }

  public static DeviceChooseModule_ProvideLayoutParamsFactory create(
      Provider<DeviceChooseContract.View> viewProvider) {
    return new DeviceChooseModule_ProvideLayoutParamsFactory(viewProvider);
  }

  /**
   * Callable directly when a view is already at hand, without going through the provider.
   */
  public static RelativeLayout.LayoutParams provideLayoutParams(DeviceChooseContract.View view) {
    return Preconditions.checkNotNull(DeviceChooseModule.provideLayoutParams(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
