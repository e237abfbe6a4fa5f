/*
 * Exposes UserFollowDetailModule's Temperture list method as a Dagger Factory with no
 * dependencies, so one shared factory instance serves every request.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.Temperture;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserFollowDetailModule_ProvideTempertureListFactory implements Factory<List<Temperture>> {
  public static UserFollowDetailModule_ProvideTempertureListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<Temperture> provideTempertureList() {
    return Preconditions.checkNotNull(UserFollowDetailModule.provideTempertureList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List<Temperture> get() {
    return provideTempertureList();
  }

  /**
   * Holder-class idiom: INSTANCE is created lazily on the first create() call, and JVM class
   * initialisation makes that creation happen once even with concurrent callers.
   */
  private static final class InstanceHolder {
    private static final UserFollowDetailModule_ProvideTempertureListFactory INSTANCE = new UserFollowDetailModule_ProvideTempertureListFactory();
  }
}
