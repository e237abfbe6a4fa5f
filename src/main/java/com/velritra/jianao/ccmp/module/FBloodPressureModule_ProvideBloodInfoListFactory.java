/*
 * Returns a fresh, empty BloodInfo list on each get() through
 * FBloodPressureModule.provideBloodInfoList. The factory needs no inputs and so has no state,
 * which lets create() always hand out one shared instance.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.BloodInfo;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FBloodPressureModule_ProvideBloodInfoListFactory implements Factory<List<BloodInfo>> {
  @Override
  public List<BloodInfo> get() {
    return provideBloodInfoList();
  }

  public static FBloodPressureModule_ProvideBloodInfoListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<BloodInfo> provideBloodInfoList() {
    return Preconditions.checkNotNull(FBloodPressureModule.provideBloodInfoList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * JVM class initialization runs once, so INSTANCE is created on the first create() call and
   * reused after that.
   */
  private static final class InstanceHolder {
    private static final FBloodPressureModule_ProvideBloodInfoListFactory INSTANCE = new FBloodPressureModule_ProvideBloodInfoListFactory();
  }
}
