/*
 * Supplies the WatchSport list from FWatchSportModule.provideWatchSportList and raises a
 * NullPointerException if it is null. The factory holds no state, so create() always hands back
 * one shared instance.
 */
package com.velritra.jianao.ccmp.module.watch;

import com.velritra.jianao.api.entity.pojo.WatchSport;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FWatchSportModule_ProvideWatchSportListFactory implements Factory<List<WatchSport>> {
  @Override
  public List<WatchSport> get() {
    // Each call goes back to the module method, so no list is cached here.
    return provideWatchSportList();
  }

  public static FWatchSportModule_ProvideWatchSportListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<WatchSport> provideWatchSportList() {
    return Preconditions.checkNotNull(FWatchSportModule.provideWatchSportList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holder class: INSTANCE is built once, when create() first touches it and the JVM initializes
   * this class.
   */
  private static final class InstanceHolder {
    private static final FWatchSportModule_ProvideWatchSportListFactory INSTANCE = new FWatchSportModule_ProvideWatchSportListFactory();
  }
}
