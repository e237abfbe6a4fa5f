package com.velritra.jianao.ui.activity;

import com.velritra.jianao.ccmp.presenter.BoundDevicePresenter;

import q6.b_2;

import s6.a_2;

/**
 * Injects only the presenter, which this activity receives through the base helper.
 */
public final class BoundDeviceActivity_MembersInjector implements b_2<BoundDeviceActivity> {
  private final a_2<BoundDevicePresenter> mPresenterProvider;

  public BoundDeviceActivity_MembersInjector(a_2<BoundDevicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static b_2<BoundDeviceActivity> create(
      a_2<BoundDevicePresenter> mPresenterProvider) {
    return new BoundDeviceActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(BoundDeviceActivity instance) {
    com.jess.arms.base.b_2.a(instance, mPresenterProvider.get());
  }
}
