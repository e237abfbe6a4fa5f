/*
 * Exposes FWatchSleepModule.provideWatchSleepList as a Dagger Factory with no inputs, so one
 * shared factory object serves every create() call. Each get() still returns a new empty list.
 */
package com.velritra.jianao.ccmp.module.watch;

import com.velritra.jianao.api.entity.pojo.WatchSleep;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FWatchSleepModule_ProvideWatchSleepListFactory implements Factory<List<WatchSleep>> {
  @Override
  public List<WatchSleep> get() {
    return Preconditions.checkNotNull(
        FWatchSleepModule.provideWatchSleepList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FWatchSleepModule_ProvideWatchSleepListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Proxies {@link FWatchSleepModule#provideWatchSleepList()}.
   */
  public static List<WatchSleep> provideWatchSleepList() {
    return Preconditions.checkNotNull(
        FWatchSleepModule.provideWatchSleepList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holder class: the JVM creates INSTANCE once, the first time create() touches it, under
   * class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final FWatchSleepModule_ProvideWatchSleepListFactory INSTANCE =
        new FWatchSleepModule_ProvideWatchSleepListFactory();
  }
}
