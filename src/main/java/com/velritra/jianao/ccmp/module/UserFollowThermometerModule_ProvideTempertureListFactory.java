/*
 * Stateless Dagger Factory for the thermometer screen's Temperture list. Every get() calls
 * UserFollowThermometerModule.provideTempertureList, which returns a new empty ArrayList, so
 * separate get() calls never share a list.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.Temperture;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserFollowThermometerModule_ProvideTempertureListFactory implements Factory<List<Temperture>> {
  public static UserFollowThermometerModule_ProvideTempertureListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<Temperture> provideTempertureList() {
    return Preconditions.checkNotNull(UserFollowThermometerModule.provideTempertureList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List<Temperture> get() {
    return provideTempertureList();
  }

  /**
   * A single instance is enough because the factory has no fields; it is built on first access to
   * this holder.
   */
  private static final class InstanceHolder {
    private static final UserFollowThermometerModule_ProvideTempertureListFactory INSTANCE = new UserFollowThermometerModule_ProvideTempertureListFactory();
  }
}
