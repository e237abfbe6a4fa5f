/*
 * Assigns the SceneEnum list onto an already built SceneChoosePresenter, either by pulling from
 * its provider in injectMembers or directly through the static injectSceneEnums, which the factory
 * also calls.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.SceneEnum;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class SceneChoosePresenter_MembersInjector implements MembersInjector<SceneChoosePresenter> {
  private final Provider<List<SceneEnum>> sceneEnumsProvider;

  public SceneChoosePresenter_MembersInjector(Provider<List<SceneEnum>> sceneEnumsProvider) {
    this.sceneEnumsProvider = sceneEnumsProvider;
  }

  public static MembersInjector<SceneChoosePresenter> create(
      Provider<List<SceneEnum>> sceneEnumsProvider) {
    return new SceneChoosePresenter_MembersInjector(sceneEnumsProvider);
  }

  @Override
  public void injectMembers(SceneChoosePresenter instance) {
    injectSceneEnums(instance, sceneEnumsProvider.get());
  }

  public static void injectSceneEnums(
      SceneChoosePresenter instance, List<SceneEnum> sceneEnums) {
    // Writes the package-private field directly; a later call replaces any earlier list.
    instance.sceneEnums = sceneEnums;
  }
}
