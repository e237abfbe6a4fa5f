/*
 * Dagger members injector for FeedbackActivity that sets the presenter through the base activity's
 * injector.
 */
package com.velritra.jianao.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velritra.jianao.ccmp.presenter.FeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

 public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  
  private final Provider<FeedbackPresenter> mPresenterProvider;
  
  public FeedbackActivity_MembersInjector(Provider<FeedbackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }
  
  /**
   * Factory that wraps the presenter provider in a new injector.
   */
  public static MembersInjector<FeedbackActivity> create(Provider<FeedbackPresenter> mPresenterProvider) {
    return new FeedbackActivity_MembersInjector(mPresenterProvider);
  }
  
  /**
   * Requests a presenter and stores it on the activity as mPresenter.
   */
  public void injectMembers(FeedbackActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, (FeedbackPresenter)this.mPresenterProvider.get());
  }
}
