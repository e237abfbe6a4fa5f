/*
 * Supplies the List<WatchBlood> for the watch blood fragment. Having no inputs, it shares a single
 * factory instance, and each get() returns a new empty ArrayList from FWatchBloodModule.
 */
package com.velritra.jianao.ccmp.module.watch;

import com.velritra.jianao.api.entity.pojo.WatchBlood;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FWatchBloodModule_ProvideWatchBloodListFactory implements Factory<List<WatchBlood>> {
  @Override
  public List<WatchBlood> get() {
    return provideWatchBloodList();
  }

  public static FWatchBloodModule_ProvideWatchBloodListFactory create() {
    // Returns the lazily created shared instance.
    return InstanceHolder.INSTANCE;
  }

  public static List<WatchBlood> provideWatchBloodList() {
    // The module always builds a new list, so this check passes for the shown code.
    return Preconditions.checkNotNull(FWatchBloodModule.provideWatchBloodList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class defers creation of INSTANCE until the first create() call.
   */
  private static final class InstanceHolder {
    private static final FWatchBloodModule_ProvideWatchBloodListFactory INSTANCE = new FWatchBloodModule_ProvideWatchBloodListFactory();
  }
}
