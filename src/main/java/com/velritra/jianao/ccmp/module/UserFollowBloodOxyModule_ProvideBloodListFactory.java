/*
 * Makes UserFollowBloodOxyModule.provideBloodList available as a provider with no dependencies.
 * create always returns the single shared factory, and every get call produces a new empty
 * BloodOxygenInfo list from the module after a null check.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.BloodOxygenInfo;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserFollowBloodOxyModule_ProvideBloodListFactory implements Factory<List<BloodOxygenInfo>> {
  @Override
  public List<BloodOxygenInfo> get() {
    return provideBloodList();
  }

  public static UserFollowBloodOxyModule_ProvideBloodListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<BloodOxygenInfo> provideBloodList() {
    return Preconditions.checkNotNull(UserFollowBloodOxyModule.provideBloodList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * INSTANCE is created on first access to this holder class.
   */
  private static final class InstanceHolder {
    private static final UserFollowBloodOxyModule_ProvideBloodListFactory INSTANCE = new UserFollowBloodOxyModule_ProvideBloodListFactory();
  }
}
