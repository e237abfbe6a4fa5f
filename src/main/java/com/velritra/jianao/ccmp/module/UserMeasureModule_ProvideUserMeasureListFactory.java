/*
 * Dagger Factory with no dependencies for the measurement list. get() calls
 * UserMeasureModule.provideUserMeasureList, which returns a new empty ArrayList each time, and the
 * result is null-checked.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.UserMeasurement;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserMeasureModule_ProvideUserMeasureListFactory implements Factory<List<UserMeasurement>> {
  public static UserMeasureModule_ProvideUserMeasureListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<UserMeasurement> provideUserMeasureList() {
    return Preconditions.checkNotNull(UserMeasureModule.provideUserMeasureList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List<UserMeasurement> get() {
    return provideUserMeasureList();
  }

  /**
   * Holds the one factory instance, created on the first use of create() and shared by all callers
   * because the factory carries no state.
   */
  private static final class InstanceHolder {
    private static final UserMeasureModule_ProvideUserMeasureListFactory INSTANCE = new UserMeasureModule_ProvideUserMeasureListFactory();
  }
}
