/*
 * Supplies the relatives list from FHomeRelativesModule.provideRelativesList, rejecting null, with
 * no inputs of its own.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.UserFollows;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FHomeRelativesModule_ProvideRelativesListFactory implements Factory {
  @Override
  public List<UserFollows> get() {
    return provideRelativesList();
  }

  /**
   * Stateless, so each create() call returns the same shared instance.
   */
  public static FHomeRelativesModule_ProvideRelativesListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<UserFollows> provideRelativesList() {
    return (List) Preconditions.checkNotNull(FHomeRelativesModule.provideRelativesList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Loading this nested class on first access creates the instance once, lazily and without
   * locking.
   */
  private static final class InstanceHolder {
    private static final FHomeRelativesModule_ProvideRelativesListFactory INSTANCE = new FHomeRelativesModule_ProvideRelativesListFactory();
  }
}
