/*
 * Supplies the List<UserSharePermission> for the user share index screen. The factory has no
 * inputs, so one shared instance serves every create() call, while get() still calls
 * UserShareIndexModule.provideUserShareIndexList each time.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.UserSharePermission;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserShareIndexModule_ProvideUserShareIndexListFactory implements Factory<List<UserSharePermission>> {
  @Override
  public List<UserSharePermission> get() {
    return provideUserShareIndexList();
  }

  public static UserShareIndexModule_ProvideUserShareIndexListFactory create() {
    // Returns the single holder instance rather than building a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static List<UserSharePermission> provideUserShareIndexList() {
    return Preconditions.checkNotNull(UserShareIndexModule.provideUserShareIndexList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Lazy holder: INSTANCE is created when this nested class is first touched, on the first
   * create() call.
   */
  private static final class InstanceHolder {
    private static final UserShareIndexModule_ProvideUserShareIndexListFactory INSTANCE = new UserShareIndexModule_ProvideUserShareIndexListFactory();
  }
}
