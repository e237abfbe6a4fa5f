/*
 * Stateless Dagger factory for an empty BloodInfo list. create() returns one shared factory kept
 * in a holder class, and every get() calls the module again, so each call returns a new list.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.BloodInfo;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FBloodPressureV3_0Module_ProvideBloodInfoListFactory implements Factory<List<BloodInfo>> {
  @Override
  public List<BloodInfo> get() {
    return provideBloodInfoList();
  }

  public static FBloodPressureV3_0Module_ProvideBloodInfoListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<BloodInfo> provideBloodInfoList() {
    return Preconditions.checkNotNull(
        FBloodPressureV3_0Module.provideBloodInfoList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initialises this holder only on the first create() call, and class loading ensures a
   * single INSTANCE.
   */
  private static final class InstanceHolder {
    private static final FBloodPressureV3_0Module_ProvideBloodInfoListFactory INSTANCE = new FBloodPressureV3_0Module_ProvideBloodInfoListFactory();
  }
}
