/*
 * Injects only the presenter into a PaymentActivity, through the base activity's injector, taking
 * a fresh get() from the stored provider on each injectMembers call.
 */
package com.velritra.jianao.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velritra.jianao.ccmp.presenter.PaymentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentActivity_MembersInjector
    implements MembersInjector<PaymentActivity> {
  private final Provider<PaymentPresenter> mPresenterProvider;

  public PaymentActivity_MembersInjector(Provider<PaymentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PaymentActivity> create(
      Provider<PaymentPresenter> mPresenterProvider) {
    return new PaymentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
