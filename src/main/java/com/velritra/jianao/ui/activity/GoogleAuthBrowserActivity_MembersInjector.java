/*
 * Dagger members injector for GoogleAuthBrowserActivity that sets only the presenter, through the
 * base activity's injector.
 */
package com.velritra.jianao.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velritra.jianao.ccmp.presenter.GoogleAuthBrowserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

 public final class GoogleAuthBrowserActivity_MembersInjector implements MembersInjector<GoogleAuthBrowserActivity> {
  
  private final Provider<GoogleAuthBrowserPresenter> mPresenterProvider;
  
  public GoogleAuthBrowserActivity_MembersInjector(Provider<GoogleAuthBrowserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }
  
  /**
   * Factory that wraps the presenter provider in a new injector.
   */
  public static MembersInjector<GoogleAuthBrowserActivity> create(Provider<GoogleAuthBrowserPresenter> mPresenterProvider) {
    return new GoogleAuthBrowserActivity_MembersInjector(mPresenterProvider);
  }
  
  /**
   * Requests one presenter and stores it on the activity; it is the only field this injector
   * fills.
   */
  public void injectMembers(GoogleAuthBrowserActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, (GoogleAuthBrowserPresenter)this.mPresenterProvider.get());
  }
}
