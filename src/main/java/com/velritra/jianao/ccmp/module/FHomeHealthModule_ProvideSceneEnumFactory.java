/*
 * Dagger factory for the scene list. get() resolves the view and calls
 * FHomeHealthModule.provideSceneEnum, which copies the application's scene data for the fragment's
 * activity into a new list.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.SceneEnum;
import com.velritra.jianao.ccmp.contract.FHomeHealthContract;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FHomeHealthModule_ProvideSceneEnumFactory implements Factory<List<SceneEnum>> {
  private final Provider<FHomeHealthContract.View> viewProvider;

  public FHomeHealthModule_ProvideSceneEnumFactory(Provider<FHomeHealthContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public List<SceneEnum> get() {
    return provideSceneEnum(viewProvider.get());
  }

  public static FHomeHealthModule_ProvideSceneEnumFactory create(
      Provider<FHomeHealthContract.View> viewProvider) {
    return new FHomeHealthModule_ProvideSceneEnumFactory(viewProvider);
  }

  /**
   * Only a null result fails this check; an empty list passes.
   */
  public static List<SceneEnum> provideSceneEnum(FHomeHealthContract.View view) {
    return Preconditions.checkNotNull(
        FHomeHealthModule.provideSceneEnum(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
