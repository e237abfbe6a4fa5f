/*
 * Supplies the BloodInfo list for the blood-follow screen. create hands out one shared factory,
 * and each get call asks UserFollowBloodModule.provideBloodList for a new empty list and rejects
 * null.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.BloodInfo;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserFollowBloodModule_ProvideBloodListFactory implements Factory<List<BloodInfo>> {
  @Override
  public List<BloodInfo> get() {
    return provideBloodList();
  }

  public static UserFollowBloodModule_ProvideBloodListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<BloodInfo> provideBloodList() {
    return Preconditions.checkNotNull(UserFollowBloodModule.provideBloodList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder idiom keeps INSTANCE unbuilt until create first runs.
   */
  private static final class InstanceHolder {
    private static final UserFollowBloodModule_ProvideBloodListFactory INSTANCE = new UserFollowBloodModule_ProvideBloodListFactory();
  }
}
