/*
 * Supplies the WatchTempture list from FWatchTemptureModule.provideWatchTemptureList and raises a
 * NullPointerException if it is null. The factory has no fields, so create() always returns the
 * same shared instance.
 */
package com.velritra.jianao.ccmp.module.watch;

import com.velritra.jianao.api.entity.pojo.WatchTempture;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FWatchTemptureModule_ProvideWatchTemptureListFactory implements Factory<List<WatchTempture>> {
  @Override
  public List<WatchTempture> get() {
    // Each call goes back to the module method, so every caller receives a new empty list.
    return provideWatchTemptureList();
  }

  public static FWatchTemptureModule_ProvideWatchTemptureListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<WatchTempture> provideWatchTemptureList() {
    return Preconditions.checkNotNull(FWatchTemptureModule.provideWatchTemptureList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holder class: INSTANCE is created once, when create() first reads it and the JVM initializes
   * this class.
   */
  private static final class InstanceHolder {
    private static final FWatchTemptureModule_ProvideWatchTemptureListFactory INSTANCE = new FWatchTemptureModule_ProvideWatchTemptureListFactory();
  }
}
