/*
 * Dagger members injector for DeviceUseGuideActivity that sets only the presenter, through the
 * base activity's injector.
 */
package com.velritra.jianao.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velritra.jianao.ccmp.presenter.DeviceUseGuidePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

 public final class DeviceUseGuideActivity_MembersInjector implements MembersInjector<DeviceUseGuideActivity> {
  
  private final Provider<DeviceUseGuidePresenter> mPresenterProvider;
  
  public DeviceUseGuideActivity_MembersInjector(Provider<DeviceUseGuidePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }
  
  /**
   * Factory that wraps the presenter provider in a new injector.
   */
  public static MembersInjector<DeviceUseGuideActivity> create(Provider<DeviceUseGuidePresenter> mPresenterProvider) {
    return new DeviceUseGuideActivity_MembersInjector(mPresenterProvider);
  }
  
  /**
   * Requests one presenter from the provider for each injection and stores it on the activity.
   */
  public void injectMembers(DeviceUseGuideActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, (DeviceUseGuidePresenter)this.mPresenterProvider.get());
  }
}
