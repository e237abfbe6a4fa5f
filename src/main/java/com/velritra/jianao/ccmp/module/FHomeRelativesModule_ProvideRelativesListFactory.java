package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.UserFollows;

import java.util.List;

import r6.b_2;
import r6.d_2;

public final class FHomeRelativesModule_ProvideRelativesListFactory implements b_2 {
  @Override
  public List<UserFollows> get() {
    return provideRelativesList();
  }

  public static FHomeRelativesModule_ProvideRelativesListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<UserFollows> provideRelativesList() {
    // The raw List cast leaves the UserFollows element type unchecked.
    return (List) d_2.c(FHomeRelativesModule.provideRelativesList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class is initialized only on the first create(). The JVM's class-initialization
   * lock then builds the single stateless instance once.
   */
  private static final class InstanceHolder {
    private static final FHomeRelativesModule_ProvideRelativesListFactory INSTANCE = new FHomeRelativesModule_ProvideRelativesListFactory();
  }
}
