/*
 * Dagger Factory for the empty string list. It needs no inputs, so one lazily created factory is
 * shared by every caller.
 */
package com.velritra.jianao.ccmp.module;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BluetoothModule_ProvideMacListFactory implements Factory<List<String>> {
  @Override
  public List<String> get() {
    // Every get returns a new list.
    return provideMacList();
  }

  public static BluetoothModule_ProvideMacListFactory create() {
    // The holder class creates INSTANCE on first use.
    return InstanceHolder.INSTANCE;
  }

  public static List<String> provideMacList() {
    // Rejects a null list from the module.
    return Preconditions.checkNotNull(BluetoothModule.provideMacList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final BluetoothModule_ProvideMacListFactory INSTANCE = new BluetoothModule_ProvideMacListFactory();
  }
}
