/*
 * Dagger members injector for SceneContentFragment: it keeps one provider each for the presenter,
 * the page list and the pager adapter. On injectMembers it takes one value from each provider and
 * writes it into the fragment, the presenter through the base fragment's injector into mPresenter
 * and the other two straight into the fields devices and adapter. Those fields are assigned from
 * this class, so they must stay visible within the package rather than private.
 */
package com.velritra.jianao.ui.fragment;

import androidx.fragment.app.Fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.velritra.jianao.ccmp.presenter.FSceneContentPresenter;
import com.velritra.jianao.ui.adapter.SceneContentPagerAdapter;

import java.util.List;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneContentFragment_MembersInjector implements MembersInjector<SceneContentFragment> {
  private final Provider<FSceneContentPresenter> mPresenterProvider;

  private final Provider<List<Fragment>> devicesProvider;

  private final Provider<SceneContentPagerAdapter> adapterProvider;

  public SceneContentFragment_MembersInjector(Provider<FSceneContentPresenter> mPresenterProvider,
      Provider<List<Fragment>> devicesProvider,
      Provider<SceneContentPagerAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.devicesProvider = devicesProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SceneContentFragment> create(
      Provider<FSceneContentPresenter> mPresenterProvider,
      Provider<List<Fragment>> devicesProvider,
      Provider<SceneContentPagerAdapter> adapterProvider) {
    return new SceneContentFragment_MembersInjector(mPresenterProvider, devicesProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SceneContentFragment instance) {
    // Values are written in the order presenter, page list, adapter, one get call on each provider
    // per injection.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectDevices(instance, devicesProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Static so a generated component can inject the page list without building this injector; the
   * list is assigned as given.
   */
  public static void injectDevices(SceneContentFragment instance, List<Fragment> devices) {
    instance.devices = devices;
  }

  /**
   * Same direct field write for the adapter that initData later attaches to the pager.
   */
  public static void injectAdapter(SceneContentFragment instance, SceneContentPagerAdapter adapter) {
    instance.adapter = adapter;
  }
}
