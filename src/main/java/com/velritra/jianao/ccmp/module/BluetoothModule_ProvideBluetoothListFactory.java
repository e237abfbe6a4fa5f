/*
 * Dagger Factory for the empty GatherInfo list. It has no inputs, so one lazily created instance
 * is shared by every caller.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.GatherInfo;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BluetoothModule_ProvideBluetoothListFactory implements Factory<List<GatherInfo>> {
  @Override
  public List<GatherInfo> get() {
    // Each get still returns a new list.
    return provideBluetoothList();
  }

  public static BluetoothModule_ProvideBluetoothListFactory create() {
    // INSTANCE is created when InstanceHolder is first loaded, on the first create call.
    return InstanceHolder.INSTANCE;
  }

  public static List<GatherInfo> provideBluetoothList() {
    // Guards against a null list from the module.
    return Preconditions.checkNotNull(BluetoothModule.provideBluetoothList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final BluetoothModule_ProvideBluetoothListFactory INSTANCE = new BluetoothModule_ProvideBluetoothListFactory();
  }
}
