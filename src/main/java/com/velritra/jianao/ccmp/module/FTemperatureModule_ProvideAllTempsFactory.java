/*
 * Supplies the all-temperatures list from FTemperatureModule.provideAllTemps, which yields a new
 * empty list on each call; a null result is rejected.
 */
package com.velritra.jianao.ccmp.module;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FTemperatureModule_ProvideAllTempsFactory implements Factory {
  @Override
  public List<Float> get() {
    return provideAllTemps();
  }

  public static FTemperatureModule_ProvideAllTempsFactory create() {
    // Stateless factory, so the one lazily created holder instance is returned every time.
    return InstanceHolder.INSTANCE;
  }

  public static List<Float> provideAllTemps() {
    return (List) Preconditions.checkNotNull(FTemperatureModule.provideAllTemps(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final FTemperatureModule_ProvideAllTempsFactory INSTANCE = new FTemperatureModule_ProvideAllTempsFactory();
  }
}
