/*
 * Stateless Dagger factory for the fragment list. create() hands out a single factory kept in a
 * holder class, and each get() returns a new empty ArrayList from FHomeHealthModule after a null
 * check.
 */
package com.velritra.jianao.ccmp.module;

import androidx.fragment.app.Fragment;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FHomeHealthModule_ProvideFragmentListFactory implements Factory<List<Fragment>> {
  @Override
  public List<Fragment> get() {
    return provideFragmentList();
  }

  public static FHomeHealthModule_ProvideFragmentListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<Fragment> provideFragmentList() {
    return Preconditions.checkNotNull(
        FHomeHealthModule.provideFragmentList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Initialised on the first create() call.
   */
  private static final class InstanceHolder {
    private static final FHomeHealthModule_ProvideFragmentListFactory INSTANCE = new FHomeHealthModule_ProvideFragmentListFactory();
  }
}
