/*
 * Dagger member injector for SyncT31MonitorActivity. Only the presenter is injected, through
 * BaseActivity's injector; the activity creates its socket client and buffer itself.
 */
package com.velritra.jianao.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velritra.jianao.ccmp.presenter.SyncT31MonitorPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyncT31MonitorActivity_MembersInjector implements MembersInjector<SyncT31MonitorActivity> {
  private final Provider<SyncT31MonitorPresenter> mPresenterProvider;

  public SyncT31MonitorActivity_MembersInjector(
      Provider<SyncT31MonitorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SyncT31MonitorActivity> create(
      Provider<SyncT31MonitorPresenter> mPresenterProvider) {
    return new SyncT31MonitorActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SyncT31MonitorActivity instance) {
    // One provider get per injection, and no other fields of the activity are touched.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
