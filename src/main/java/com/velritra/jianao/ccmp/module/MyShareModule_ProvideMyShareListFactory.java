/*
 * Supplies the List<UserShare> from MyShareModule.provideMyShareList, which takes no inputs.
 * Because of that one stateless factory serves all callers, and create() always returns it. A null
 * list raises an exception instead of being injected.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.UserShare;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyShareModule_ProvideMyShareListFactory
    implements Factory<List<UserShare>> {
  @Override
  public List<UserShare> get() {
    return provideMyShareList();
  }

  public static MyShareModule_ProvideMyShareListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<UserShare> provideMyShareList() {
    return Preconditions.checkNotNull(
        MyShareModule.provideMyShareList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * INSTANCE is created when InstanceHolder is first used, on the first create() call, and JVM
   * class initialisation makes it a single instance.
   */
  private static final class InstanceHolder {
    private static final MyShareModule_ProvideMyShareListFactory INSTANCE = new MyShareModule_ProvideMyShareListFactory();
  }
}
