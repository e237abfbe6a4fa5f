/*
 * Supplies an empty Index list. It has no dependencies, so one shared factory instance serves
 * every create() call.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.Index;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TargetChooseModule_ProvideIndexListFactory implements Factory<List<Index>> {
  @Override
  public List<Index> get() {
    return provideIndexList();
  }

  public static TargetChooseModule_ProvideIndexListFactory create() {
    // InstanceHolder is loaded on first use, which builds the single instance lazily and only
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static List<Index> provideIndexList() {
    // Each get() still yields a fresh empty list; checkNotNull rejects null.
    return Preconditions.checkNotNull(TargetChooseModule.provideIndexList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final TargetChooseModule_ProvideIndexListFactory INSTANCE = new TargetChooseModule_ProvideIndexListFactory();
  }
}
