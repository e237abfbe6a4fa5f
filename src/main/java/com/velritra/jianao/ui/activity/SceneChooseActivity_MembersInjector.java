/*
 * Dagger member injector for SceneChooseActivity. It holds one provider per injected member. On
 * injectMembers it puts a presenter into the base class's mPresenter and a scene list into the
 * activity's sceneEnums field.
 */
package com.velritra.jianao.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velritra.jianao.api.entity.pojo.SceneEnum;
import com.velritra.jianao.ccmp.presenter.SceneChoosePresenter;

import java.util.List;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SceneChooseActivity_MembersInjector implements MembersInjector<SceneChooseActivity> {
  private final Provider<SceneChoosePresenter> mPresenterProvider;

  private final Provider<List<SceneEnum>> sceneEnumsProvider;

  public SceneChooseActivity_MembersInjector(Provider<SceneChoosePresenter> mPresenterProvider,
      Provider<List<SceneEnum>> sceneEnumsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sceneEnumsProvider = sceneEnumsProvider;
  }

  public static MembersInjector<SceneChooseActivity> create(
      Provider<SceneChoosePresenter> mPresenterProvider,
      Provider<List<SceneEnum>> sceneEnumsProvider) {
    return new SceneChooseActivity_MembersInjector(mPresenterProvider, sceneEnumsProvider);
  }

  @Override
  public void injectMembers(SceneChooseActivity instance) {
    // Each call asks the providers again, so whether the activity gets a shared or a fresh list
    // depends on how the providers are scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSceneEnums(instance, sceneEnumsProvider.get());
  }

  public static void injectSceneEnums(SceneChooseActivity instance, List<SceneEnum> sceneEnums) {
    // A direct field write, which works because sceneEnums is package-private and this class
    // shares its package.
    instance.sceneEnums = sceneEnums;
  }
}
