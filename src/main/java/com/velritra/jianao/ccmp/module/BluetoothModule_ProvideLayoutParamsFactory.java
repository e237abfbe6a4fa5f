/*
 * Dagger Factory for the Bluetooth screen's RelativeLayout params. It takes the view from its
 * provider and forwards it to BluetoothModule.provideLayoutParams, with a null check on the
 * result.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.BluetoothContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BluetoothModule_ProvideLayoutParamsFactory implements Factory<RelativeLayout.LayoutParams> {
  /**
   * Supplies the view passed to the module method.
   */
  private final Provider<BluetoothContract.View> viewProvider;

  public BluetoothModule_ProvideLayoutParamsFactory(Provider<BluetoothContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    // Each call yields a new params object.
    return provideLayoutParams(viewProvider.get());
  }

  public static BluetoothModule_ProvideLayoutParamsFactory create(
      Provider<BluetoothContract.View> viewProvider) {
    // Returns a new factory instance per call.
    return new BluetoothModule_ProvideLayoutParamsFactory(viewProvider);
  }

  public static RelativeLayout.LayoutParams provideLayoutParams(BluetoothContract.View view) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNull(BluetoothModule.provideLayoutParams(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
