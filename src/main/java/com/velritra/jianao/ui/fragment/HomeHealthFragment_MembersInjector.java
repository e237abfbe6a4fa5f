/*
 * Fills a HomeHealthFragment's presenter, scene page list, pager adapter and scene entry list from
 * four Providers. injectMembers sets the presenter through the base fragment injector first, then
 * the three fragment fields. Each static method writes one package-visible field. The fragment
 * uses the scenes list and adapter together, so they must be filled before its initData runs.
 */
package com.velritra.jianao.ui.fragment;

import androidx.fragment.app.Fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.velritra.jianao.api.entity.pojo.SceneEnum;
import com.velritra.jianao.ccmp.presenter.FHomeHealthPresenter;
import com.velritra.jianao.ui.adapter.ScenePagerAdapter;

import java.util.List;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeHealthFragment_MembersInjector implements MembersInjector<HomeHealthFragment> {
  private final Provider<FHomeHealthPresenter> mPresenterProvider;

  /**
   * Source of the mutable page list that HomeHealthFragment adds to and removes from.
   */
  private final Provider<List<Fragment>> scenesProvider;

  private final Provider<ScenePagerAdapter> adapterProvider;

  private final Provider<List<SceneEnum>> sceneEnumsProvider;

  /**
   * Only stores the Providers; get() is called later, once per field, in injectMembers.
   */
  public HomeHealthFragment_MembersInjector(Provider<FHomeHealthPresenter> mPresenterProvider,
      Provider<List<Fragment>> scenesProvider, Provider<ScenePagerAdapter> adapterProvider,
      Provider<List<SceneEnum>> sceneEnumsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.scenesProvider = scenesProvider;
    this.adapterProvider = adapterProvider;
    this.sceneEnumsProvider = sceneEnumsProvider;
  }

  /**
   * Factory matching the constructor, returned as a MembersInjector.
   */
  public static MembersInjector<HomeHealthFragment> create(
      Provider<FHomeHealthPresenter> mPresenterProvider, Provider<List<Fragment>> scenesProvider,
      Provider<ScenePagerAdapter> adapterProvider, Provider<List<SceneEnum>> sceneEnumsProvider) {
    return new HomeHealthFragment_MembersInjector(mPresenterProvider, scenesProvider, adapterProvider, sceneEnumsProvider);
  }

  @Override
  public void injectMembers(HomeHealthFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectScenes(instance, scenesProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectSceneEnums(instance, sceneEnumsProvider.get());
  }

  /**
   * Assigns the list as given; the fragment changes this same object when scenes are added or
   * removed.
   */
  public static void injectScenes(HomeHealthFragment instance, List<Fragment> scenes) {
    instance.scenes = scenes;
  }

  public static void injectAdapter(HomeHealthFragment instance, ScenePagerAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectSceneEnums(HomeHealthFragment instance, List<SceneEnum> sceneEnums) {
    instance.sceneEnums = sceneEnums;
  }
}
