package com.velritra.jianao.ccmp.module;

import java.util.List;

import r6.b_2;
import r6.d_2;

/**
 * The factory instance is shared, but each get() returns a fresh empty list.
 */
public final class FTemperatureModule_ProvideAllTempsFactory implements b_2 {
  @Override
  public List<Float> get() {
    return provideAllTemps();
  }

  public static FTemperatureModule_ProvideAllTempsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<Float> provideAllTemps() {
    return (List) d_2.c(FTemperatureModule.provideAllTemps(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final FTemperatureModule_ProvideAllTempsFactory INSTANCE = new FTemperatureModule_ProvideAllTempsFactory();
  }
}
