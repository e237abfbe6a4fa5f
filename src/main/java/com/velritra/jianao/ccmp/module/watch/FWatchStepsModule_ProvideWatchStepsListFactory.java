/*
 * Supplies the WatchSteps list from FWatchStepsModule.provideWatchStepsList and raises a
 * NullPointerException if it is null. The factory has no fields, so create() always returns one
 * shared instance.
 */
package com.velritra.jianao.ccmp.module.watch;

import com.velritra.jianao.api.entity.pojo.WatchSteps;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FWatchStepsModule_ProvideWatchStepsListFactory implements Factory<List<WatchSteps>> {
  @Override
  public List<WatchSteps> get() {
    // Each call goes back to the module, so every caller gets a new empty list.
    return provideWatchStepsList();
  }

  public static FWatchStepsModule_ProvideWatchStepsListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<WatchSteps> provideWatchStepsList() {
    return Preconditions.checkNotNull(FWatchStepsModule.provideWatchStepsList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holder class: INSTANCE is created once, when create() first reads it and the JVM initializes
   * this class.
   */
  private static final class InstanceHolder {
    private static final FWatchStepsModule_ProvideWatchStepsListFactory INSTANCE = new FWatchStepsModule_ProvideWatchStepsListFactory();
  }
}
