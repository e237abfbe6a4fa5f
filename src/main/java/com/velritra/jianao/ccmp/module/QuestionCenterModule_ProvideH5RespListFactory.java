/*
 * Supplies the H5Resp list from QuestionCenterModule.provideH5RespList, which is a new empty
 * ArrayList on every get call. The factory has no dependencies, so create always returns the one
 * instance held in the nested holder class. A null module result raises a NullPointerException.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.H5Resp;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestionCenterModule_ProvideH5RespListFactory implements Factory<List<H5Resp>> {
  @Override
  public List<H5Resp> get() {
    return provideH5RespList();
  }

  public static QuestionCenterModule_ProvideH5RespListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<H5Resp> provideH5RespList() {
    return Preconditions.checkNotNull(QuestionCenterModule.provideH5RespList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final QuestionCenterModule_ProvideH5RespListFactory INSTANCE = new QuestionCenterModule_ProvideH5RespListFactory();
  }
}
