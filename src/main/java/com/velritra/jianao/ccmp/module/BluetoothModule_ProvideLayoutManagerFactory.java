/*
 * Dagger Factory for the Bluetooth screen's layout manager. Each get reads the view from its
 * provider and passes it to BluetoothModule.provideLayoutManager, whose result is checked for
 * null.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.BluetoothContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BluetoothModule_ProvideLayoutManagerFactory implements Factory<BaseLinearLayoutManager> {
  /**
   * The view whose activity gives the layout manager its context.
   */
  private final Provider<BluetoothContract.View> viewProvider;

  public BluetoothModule_ProvideLayoutManagerFactory(
      Provider<BluetoothContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseLinearLayoutManager get() {
    // A new layout manager is built on each call.
    return provideLayoutManager(viewProvider.get());
  }

  public static BluetoothModule_ProvideLayoutManagerFactory create(
      Provider<BluetoothContract.View> viewProvider) {
    // Creates a new factory each time.
    return new BluetoothModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static BaseLinearLayoutManager provideLayoutManager(BluetoothContract.View view) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNull(BluetoothModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
