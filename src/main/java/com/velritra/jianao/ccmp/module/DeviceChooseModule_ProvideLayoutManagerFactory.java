/*
 * Produces the BaseLinearLayoutManager for the device-choosing screen by resolving the view from
 * its provider and handing it to DeviceChooseModule.provideLayoutManager. The static
 * provideLayoutManager wraps that call in Preconditions.checkNotNull. A null result therefore
 * surfaces as a NullPointerException with the quoted message instead of being injected.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.DeviceChooseContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceChooseModule_ProvideLayoutManagerFactory implements Factory<BaseLinearLayoutManager> {
  private final Provider<DeviceChooseContract.View> viewProvider;

  public DeviceChooseModule_ProvideLayoutManagerFactory(Provider<DeviceChooseContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseLinearLayoutManager get() {
    // The view is resolved anew on each call, and the module uses new, so every get() constructs a
    // separate manager.
    return provideLayoutManager(viewProvider.get());
  }

  public static DeviceChooseModule_ProvideLayoutManagerFactory create(
      Provider<DeviceChooseContract.View> viewProvider) {
    return new DeviceChooseModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static BaseLinearLayoutManager provideLayoutManager(DeviceChooseContract.View view) {
    return Preconditions.checkNotNull(DeviceChooseModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
