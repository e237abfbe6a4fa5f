/*
 * Supplies the Temperture list from FTemperatureModule.provideTempertureList, a new empty
 * ArrayList per call, rejecting null.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.Temperture;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FTemperatureModule_ProvideTempertureListFactory implements Factory {
  @Override
  public List<Temperture> get() {
    return provideTempertureList();
  }

  public static FTemperatureModule_ProvideTempertureListFactory create() {
    // Stateless, so each create() returns the one instance, built lazily and once by loading
    // InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static List<Temperture> provideTempertureList() {
    return (List) Preconditions.checkNotNull(FTemperatureModule.provideTempertureList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    /**
     * Static initialisation of this holder is the only place the instance is made.
     */
    private static final FTemperatureModule_ProvideTempertureListFactory INSTANCE = new FTemperatureModule_ProvideTempertureListFactory();
  }
}
