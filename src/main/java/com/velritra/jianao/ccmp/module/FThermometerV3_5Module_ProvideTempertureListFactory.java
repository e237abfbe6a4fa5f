/*
 * Supplies the Temperture list by calling FThermometerV3_5Module.provideTempertureList, which
 * returns a new empty ArrayList each time, behind a null check. The factory has no inputs, so
 * create() returns one shared instance instead of allocating a new one.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.Temperture;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FThermometerV3_5Module_ProvideTempertureListFactory implements Factory<List<Temperture>> {
  @Override
  public List<Temperture> get() {
    return provideTempertureList();
  }

  public static FThermometerV3_5Module_ProvideTempertureListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<Temperture> provideTempertureList() {
    return Preconditions.checkNotNull(FThermometerV3_5Module.provideTempertureList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A nested holder, so INSTANCE is built once, by class initialization, on the first use of
   * create().
   */
  private static final class InstanceHolder {
    private static final FThermometerV3_5Module_ProvideTempertureListFactory INSTANCE = new FThermometerV3_5Module_ProvideTempertureListFactory();
  }
}
