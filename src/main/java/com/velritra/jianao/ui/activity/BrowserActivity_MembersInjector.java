package com.velritra.jianao.ui.activity;

import com.velritra.jianao.ccmp.presenter.BrowserPresenter;

import q6.b_2;

import s6.a_2;

/**
 * Injects only the presenter into BrowserActivity, through the same base helper as the other
 * activities.
 */
public final class BrowserActivity_MembersInjector implements b_2<BrowserActivity> {
  private final a_2<BrowserPresenter> mPresenterProvider;

  public BrowserActivity_MembersInjector(a_2<BrowserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static b_2<BrowserActivity> create(
      a_2<BrowserPresenter> mPresenterProvider) {
    return new BrowserActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(BrowserActivity instance) {
    com.jess.arms.base.b_2.a(instance, mPresenterProvider.get());
  }
}
