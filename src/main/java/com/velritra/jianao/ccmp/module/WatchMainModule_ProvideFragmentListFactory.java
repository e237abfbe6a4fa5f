/*
 * Supplies the List<Fragment> for the watch main screen. It has no inputs, so create() shares one
 * instance, and each get() calls WatchMainModule.provideFragmentList, which returns a new empty
 * ArrayList.
 */
package com.velritra.jianao.ccmp.module;

import androidx.fragment.app.Fragment;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WatchMainModule_ProvideFragmentListFactory implements Factory<List<Fragment>> {
  @Override
  public List<Fragment> get() {
    return provideFragmentList();
  }

  public static WatchMainModule_ProvideFragmentListFactory create() {
    // Hands back the shared holder instance; no new factory is allocated.
    return InstanceHolder.INSTANCE;
  }

  public static List<Fragment> provideFragmentList() {
    // The module method builds a new ArrayList, so this null check never fires with the shown
    // code.
    return Preconditions.checkNotNull(WatchMainModule.provideFragmentList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * INSTANCE is created lazily when this class is first loaded.
   */
  private static final class InstanceHolder {
    private static final WatchMainModule_ProvideFragmentListFactory INSTANCE = new WatchMainModule_ProvideFragmentListFactory();
  }
}
