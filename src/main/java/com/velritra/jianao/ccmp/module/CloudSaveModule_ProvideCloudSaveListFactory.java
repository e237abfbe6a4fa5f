/*
 * Dagger Factory for the empty UserCloud list. It has no inputs, so one lazily created instance is
 * shared by every caller.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.UserCloud;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CloudSaveModule_ProvideCloudSaveListFactory implements Factory<List<UserCloud>> {
  @Override
  public List<UserCloud> get() {
    // Each get returns a new list.
    return provideCloudSaveList();
  }

  public static CloudSaveModule_ProvideCloudSaveListFactory create() {
    // INSTANCE is created when InstanceHolder first loads.
    return InstanceHolder.INSTANCE;
  }

  public static List<UserCloud> provideCloudSaveList() {
    // Guards against a null list from the module.
    return Preconditions.checkNotNull(CloudSaveModule.provideCloudSaveList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final CloudSaveModule_ProvideCloudSaveListFactory INSTANCE = new CloudSaveModule_ProvideCloudSaveListFactory();
  }
}
