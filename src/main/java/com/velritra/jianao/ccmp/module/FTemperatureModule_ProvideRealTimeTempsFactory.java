/*
 * Supplies the real-time temperatures list from FTemperatureModule.provideRealTimeTemps, a new
 * empty list per call, and throws if null comes back.
 */
package com.velritra.jianao.ccmp.module;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FTemperatureModule_ProvideRealTimeTempsFactory implements Factory {
  @Override
  public List<Float> get() {
    return provideRealTimeTemps();
  }

  public static FTemperatureModule_ProvideRealTimeTempsFactory create() {
    // The factory has no fields, so all create() calls share one instance, made when
    // InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static List<Float> provideRealTimeTemps() {
    return (List) Preconditions.checkNotNull(FTemperatureModule.provideRealTimeTemps(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final FTemperatureModule_ProvideRealTimeTempsFactory INSTANCE = new FTemperatureModule_ProvideRealTimeTempsFactory();
  }
}
