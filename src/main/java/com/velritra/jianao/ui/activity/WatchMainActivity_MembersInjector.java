/*
 * Dagger members injector for WatchMainActivity. It holds one provider for each injected member.
 * injectMembers asks each provider for a fresh value and writes the presenter through the base
 * activity's injector, then the scene list and the pager adapter through the static helpers here.
 */
package com.velritra.jianao.ui.activity;

import androidx.fragment.app.Fragment;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velritra.jianao.ccmp.presenter.WatchMainPresenter;
import com.velritra.jianao.ui.adapter.ScenePagerAdapter;

import java.util.List;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchMainActivity_MembersInjector implements MembersInjector<WatchMainActivity> {
  private final Provider<WatchMainPresenter> mPresenterProvider;

  private final Provider<List<Fragment>> scenesProvider;

  private final Provider<ScenePagerAdapter> adapterProvider;

  public WatchMainActivity_MembersInjector(Provider<WatchMainPresenter> mPresenterProvider,
      Provider<List<Fragment>> scenesProvider, Provider<ScenePagerAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.scenesProvider = scenesProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Factory equivalent to the constructor, kept so generated components can obtain the injector
   * through a static call.
   */
  public static MembersInjector<WatchMainActivity> create(
      Provider<WatchMainPresenter> mPresenterProvider, Provider<List<Fragment>> scenesProvider,
      Provider<ScenePagerAdapter> adapterProvider) {
    return new WatchMainActivity_MembersInjector(mPresenterProvider, scenesProvider, adapterProvider);
  }

  @Override
  public void injectMembers(WatchMainActivity instance) {
    // The presenter goes through BaseActivity_MembersInjector because that field is declared in
    // the base class. The scenes and adapter fields belong to WatchMainActivity itself.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectScenes(instance, scenesProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Assigns the field directly, which works only because the field in WatchMainActivity is not
   * private.
   */
  public static void injectScenes(WatchMainActivity instance, List<Fragment> scenes) {
    instance.scenes = scenes;
  }

  public static void injectAdapter(WatchMainActivity instance, ScenePagerAdapter adapter) {
    instance.adapter = adapter;
  }
}
