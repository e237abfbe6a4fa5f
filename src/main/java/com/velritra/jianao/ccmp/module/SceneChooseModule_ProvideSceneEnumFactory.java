/*
 * Supplies the List<SceneEnum> for the scene choose screen. get() takes the view from its provider
 * and calls SceneChooseModule.provideSceneEnum, failing at once on a null list.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.SceneEnum;
import com.velritra.jianao.ccmp.contract.SceneChooseContract;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SceneChooseModule_ProvideSceneEnumFactory implements Factory<List<SceneEnum>> {
  /**
   * Source of the view whose activity is used to look up the scene data; it is queried on every
   * get().
   */
  private final Provider<SceneChooseContract.View> viewProvider;

  public SceneChooseModule_ProvideSceneEnumFactory(Provider<SceneChooseContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public List<SceneEnum> get() {
    return provideSceneEnum(viewProvider.get());
  }

  public static SceneChooseModule_ProvideSceneEnumFactory create(
      Provider<SceneChooseContract.View> viewProvider) {
    return new SceneChooseModule_ProvideSceneEnumFactory(viewProvider);
  }

  public static List<SceneEnum> provideSceneEnum(SceneChooseContract.View view) {
    // checkNotNull turns a null scene list into a NullPointerException with this message.
    return Preconditions.checkNotNull(SceneChooseModule.provideSceneEnum(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
