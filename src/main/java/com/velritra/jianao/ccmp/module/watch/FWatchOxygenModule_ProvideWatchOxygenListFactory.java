/*
 * Exposes FWatchOxygenModule.provideWatchOxygenList as a Dagger Factory that needs no inputs, so a
 * single shared factory object answers every create() call. Each get() still hands back a new
 * empty list.
 */
package com.velritra.jianao.ccmp.module.watch;

import com.velritra.jianao.api.entity.pojo.WatchOxygen;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FWatchOxygenModule_ProvideWatchOxygenListFactory implements Factory<List<WatchOxygen>> {
  @Override
  public List<WatchOxygen> get() {
    return Preconditions.checkNotNull(
        FWatchOxygenModule.provideWatchOxygenList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FWatchOxygenModule_ProvideWatchOxygenListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Proxies {@link FWatchOxygenModule#provideWatchOxygenList()}.
   */
  public static List<WatchOxygen> provideWatchOxygenList() {
    return Preconditions.checkNotNull(
        FWatchOxygenModule.provideWatchOxygenList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holder class: the JVM builds INSTANCE once, on the first access from create(), under
   * class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final FWatchOxygenModule_ProvideWatchOxygenListFactory INSTANCE =
        new FWatchOxygenModule_ProvideWatchOxygenListFactory();
  }
}
