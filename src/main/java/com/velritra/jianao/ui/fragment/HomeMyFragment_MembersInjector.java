/*
 * Injects a HomeMyFragment's single dependency, handing the FHomeMyPresenter from its Provider to
 * the base fragment injector. The Provider is read once on each injectMembers call.
 */
package com.velritra.jianao.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.velritra.jianao.ccmp.presenter.FHomeMyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMyFragment_MembersInjector implements MembersInjector<HomeMyFragment> {
  private final Provider<FHomeMyPresenter> mPresenterProvider;

  public HomeMyFragment_MembersInjector(Provider<FHomeMyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the constructor and returns a MembersInjector.
   */
  public static MembersInjector<HomeMyFragment> create(
      Provider<FHomeMyPresenter> mPresenterProvider) {
    return new HomeMyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeMyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
