/*
 * Exposes UserChooseModule.provideUserMeasureList as a provider with no inputs. create returns one
 * shared factory instance, while each get call invokes the module method again and checks its
 * result for null.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.UserMeasurement;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserChooseModule_ProvideUserMeasureListFactory implements Factory<List<UserMeasurement>> {
  @Override
  public List<UserMeasurement> get() {
    return provideUserMeasureList();
  }

  public static UserChooseModule_ProvideUserMeasureListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<UserMeasurement> provideUserMeasureList() {
    return Preconditions.checkNotNull(UserChooseModule.provideUserMeasureList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Lazy holder: INSTANCE is built the first time create touches this class, and JVM class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final UserChooseModule_ProvideUserMeasureListFactory INSTANCE = new UserChooseModule_ProvideUserMeasureListFactory();
  }
}
