package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.Temperture;

import java.util.List;

import r6.b_2;
import r6.d_2;

/**
 * There is one stateless factory, created lazily through InstanceHolder. Each get() still returns
 * a new empty Temperture list.
 */
public final class FTemperatureModule_ProvideTempertureListFactory implements b_2 {
  @Override
  public List<Temperture> get() {
    return provideTempertureList();
  }

  public static FTemperatureModule_ProvideTempertureListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<Temperture> provideTempertureList() {
    return (List) d_2.c(FTemperatureModule.provideTempertureList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final FTemperatureModule_ProvideTempertureListFactory INSTANCE = new FTemperatureModule_ProvideTempertureListFactory();
  }
}
