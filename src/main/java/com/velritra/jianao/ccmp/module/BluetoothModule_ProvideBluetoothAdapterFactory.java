/*
 * Dagger Factory for BluetoothAdapter. It reads the GatherInfo list and the view from their
 * providers and passes both to BluetoothModule.provideBluetoothAdapter, rejecting a null result.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.ccmp.contract.BluetoothContract;
import com.velritra.jianao.ui.adapter.BluetoothAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BluetoothModule_ProvideBluetoothAdapterFactory implements Factory<BluetoothAdapter> {
  /**
   * Supplies the list the adapter shows.
   */
  private final Provider<List<GatherInfo>> bluetoothProvider;

  /**
   * Supplies the view that the adapter is handed.
   */
  private final Provider<BluetoothContract.View> viewProvider;

  public BluetoothModule_ProvideBluetoothAdapterFactory(
      Provider<List<GatherInfo>> bluetoothProvider,
      Provider<BluetoothContract.View> viewProvider) {
    this.bluetoothProvider = bluetoothProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BluetoothAdapter get() {
    // Each call queries both providers and returns a new adapter.
    return provideBluetoothAdapter(bluetoothProvider.get(), viewProvider.get());
  }

  public static BluetoothModule_ProvideBluetoothAdapterFactory create(
      Provider<List<GatherInfo>> bluetoothProvider,
      Provider<BluetoothContract.View> viewProvider) {
    // Returns a new factory on each call rather than a shared one.
    return new BluetoothModule_ProvideBluetoothAdapterFactory(bluetoothProvider, viewProvider);
  }

  public static BluetoothAdapter provideBluetoothAdapter(List<GatherInfo> adapterList,
      BluetoothContract.View view) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(BluetoothModule.provideBluetoothAdapter(adapterList, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
