/*
 * Dagger factory that builds a SceneChoosePresenter from three providers: the model and view go to
 * the constructor, then the scene list is assigned through the members injector before the
 * instance is returned. create wraps the providers in a factory, while newInstance builds a
 * presenter without the field injection.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.SceneEnum;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.SceneChooseContract;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class SceneChoosePresenter_Factory implements Factory<SceneChoosePresenter> {
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<SceneChooseContract.View> rootViewProvider;

  /**
   * Read on every get(), so each new presenter receives whatever list this provider yields at that
   * moment.
   */
  private final Provider<List<SceneEnum>> sceneEnumsProvider;

  public SceneChoosePresenter_Factory(
      Provider<PubContract.Model> modelProvider,
      Provider<SceneChooseContract.View> rootViewProvider,
      Provider<List<SceneEnum>> sceneEnumsProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.sceneEnumsProvider = sceneEnumsProvider;
  }

  @Override
  public SceneChoosePresenter get() {
    // Construction must come first because the list is a field set on the existing instance, not a
    // constructor argument.
    SceneChoosePresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    SceneChoosePresenter_MembersInjector.injectSceneEnums(instance, sceneEnumsProvider.get());
    return instance;
  }

  public static SceneChoosePresenter_Factory create(
      Provider<PubContract.Model> modelProvider,
      Provider<SceneChooseContract.View> rootViewProvider,
      Provider<List<SceneEnum>> sceneEnumsProvider) {
    return new SceneChoosePresenter_Factory(modelProvider, rootViewProvider, sceneEnumsProvider);
  }

  public static SceneChoosePresenter newInstance(
      PubContract.Model model, SceneChooseContract.View rootView) {
    return new SceneChoosePresenter(model, rootView);
  }
}
