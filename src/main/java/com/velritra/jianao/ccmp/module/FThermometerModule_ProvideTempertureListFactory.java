/*
 * Supplies the Temperture list by calling FThermometerModule.provideTempertureList through a
 * null-checking static helper. The factory needs no inputs, so create() hands back one shared
 * instance.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.Temperture;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FThermometerModule_ProvideTempertureListFactory implements Factory<List<Temperture>> {
  @Override
  public List<Temperture> get() {
    return provideTempertureList();
  }

  public static FThermometerModule_ProvideTempertureListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<Temperture> provideTempertureList() {
    return Preconditions.checkNotNull(FThermometerModule.provideTempertureList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class delays building INSTANCE until create() first touches it, and JVM class
   * initialization builds it exactly once.
   */
  private static final class InstanceHolder {
    private static final FThermometerModule_ProvideTempertureListFactory INSTANCE = new FThermometerModule_ProvideTempertureListFactory();
  }
}
