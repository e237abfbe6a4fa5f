/*
 * Supplies the Ventilator list by calling FVentilatorModule.provideVentilatorList, which returns a
 * new empty ArrayList on each call, behind a null check. The factory holds no state, so create()
 * returns a single shared instance.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.Ventilator;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FVentilatorModule_ProvideVentilatorListFactory implements Factory<List<Ventilator>> {
  @Override
  public List<Ventilator> get() {
    return provideVentilatorList();
  }

  public static FVentilatorModule_ProvideVentilatorListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<Ventilator> provideVentilatorList() {
    return Preconditions.checkNotNull(FVentilatorModule.provideVentilatorList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * INSTANCE is built lazily, once, when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final FVentilatorModule_ProvideVentilatorListFactory INSTANCE = new FVentilatorModule_ProvideVentilatorListFactory();
  }
}
