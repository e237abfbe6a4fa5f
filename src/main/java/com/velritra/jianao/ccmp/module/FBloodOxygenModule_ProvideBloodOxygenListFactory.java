/*
 * Hands out a fresh, empty BloodOxygenInfo list on each get() via
 * FBloodOxygenModule.provideBloodOxygenList. With no inputs the factory holds no state, so
 * create() returns a single shared instance.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.BloodOxygenInfo;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FBloodOxygenModule_ProvideBloodOxygenListFactory implements Factory<List<BloodOxygenInfo>> {
  @Override
  public List<BloodOxygenInfo> get() {
    return provideBloodOxygenList();
  }

  public static FBloodOxygenModule_ProvideBloodOxygenListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<BloodOxygenInfo> provideBloodOxygenList() {
    return Preconditions.checkNotNull(FBloodOxygenModule.provideBloodOxygenList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Initialized on first use of create(); JVM class initialization runs once, so INSTANCE is built
   * exactly once.
   */
  private static final class InstanceHolder {
    private static final FBloodOxygenModule_ProvideBloodOxygenListFactory INSTANCE = new FBloodOxygenModule_ProvideBloodOxygenListFactory();
  }
}
