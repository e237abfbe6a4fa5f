/*
 * Fills BoundDeviceActivity's injected fields. Only the presenter is injected: injectMembers gets
 * a fresh value from its one provider and sets it through the base activity's injector.
 */
package com.velritra.jianao.ui.activity;

import com.velritra.jianao.ccmp.presenter.BoundDevicePresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BoundDeviceActivity_MembersInjector implements MembersInjector<BoundDeviceActivity> {
  private final Provider<BoundDevicePresenter> mPresenterProvider;

  public BoundDeviceActivity_MembersInjector(Provider<BoundDevicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BoundDeviceActivity> create(
      Provider<BoundDevicePresenter> mPresenterProvider) {
    return new BoundDeviceActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(BoundDeviceActivity instance) {
    // This screen has no fields of its own to inject, so the presenter is the only dependency set.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
