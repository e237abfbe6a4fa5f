/*
 * Supplies the List<WatchBreath> for the watch breath fragment. It has no inputs, so one shared
 * factory instance serves every create(), and each get() returns a new empty ArrayList from
 * FWatchBreathModule.
 */
package com.velritra.jianao.ccmp.module.watch;

import com.velritra.jianao.api.entity.pojo.WatchBreath;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FWatchBreathModule_ProvideWatchBreathListFactory implements Factory<List<WatchBreath>> {
  @Override
  public List<WatchBreath> get() {
    return provideWatchBreathList();
  }

  public static FWatchBreathModule_ProvideWatchBreathListFactory create() {
    // Returns the lazily created shared instance.
    return InstanceHolder.INSTANCE;
  }

  public static List<WatchBreath> provideWatchBreathList() {
    // The module always builds a new list, so this check passes for the shown code.
    return Preconditions.checkNotNull(FWatchBreathModule.provideWatchBreathList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class defers creation of INSTANCE until the first create() call.
   */
  private static final class InstanceHolder {
    private static final FWatchBreathModule_ProvideWatchBreathListFactory INSTANCE = new FWatchBreathModule_ProvideWatchBreathListFactory();
  }
}
