/*
 * Fills BrowserActivity's injected fields. Only the presenter is injected: injectMembers gets a
 * value from its one provider on each call and sets it through the base activity's injector.
 */
package com.velritra.jianao.ui.activity;

import com.velritra.jianao.ccmp.presenter.BrowserPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BrowserActivity_MembersInjector implements MembersInjector<BrowserActivity> {
  private final Provider<BrowserPresenter> mPresenterProvider;

  public BrowserActivity_MembersInjector(Provider<BrowserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BrowserActivity> create(
      Provider<BrowserPresenter> mPresenterProvider) {
    return new BrowserActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(BrowserActivity instance) {
    // No other fields of the activity are filled by this injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
