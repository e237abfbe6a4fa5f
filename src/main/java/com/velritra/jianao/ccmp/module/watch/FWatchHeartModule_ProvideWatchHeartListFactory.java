/*
 * Exposes FWatchHeartModule.provideWatchHeartList as a Dagger Factory with no inputs, so one
 * shared factory object serves every create() call. Each get() still returns a new empty list.
 */
package com.velritra.jianao.ccmp.module.watch;

import com.velritra.jianao.api.entity.pojo.WatchHeart;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FWatchHeartModule_ProvideWatchHeartListFactory implements Factory<List<WatchHeart>> {
  @Override
  public List<WatchHeart> get() {
    return Preconditions.checkNotNull(
        FWatchHeartModule.provideWatchHeartList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FWatchHeartModule_ProvideWatchHeartListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Proxies {@link FWatchHeartModule#provideWatchHeartList()}.
   */
  public static List<WatchHeart> provideWatchHeartList() {
    return Preconditions.checkNotNull(
        FWatchHeartModule.provideWatchHeartList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holder class: the JVM creates INSTANCE once, the first time create() touches it, under
   * class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final FWatchHeartModule_ProvideWatchHeartListFactory INSTANCE =
        new FWatchHeartModule_ProvideWatchHeartListFactory();
  }
}
