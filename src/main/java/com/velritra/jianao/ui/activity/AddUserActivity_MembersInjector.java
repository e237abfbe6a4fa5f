/*
 * Dagger members injector for AddUserActivity. The activity needs only its presenter, so
 * injectMembers gets one AddUserPresenter from the provider. It then assigns it through the base
 * activity's injector.
 */
package com.velritra.jianao.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velritra.jianao.ccmp.presenter.AddUserPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddUserActivity_MembersInjector implements MembersInjector<AddUserActivity> {
  private final Provider<AddUserPresenter> mPresenterProvider;

  public AddUserActivity_MembersInjector(Provider<AddUserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddUserActivity> create(
      Provider<AddUserPresenter> mPresenterProvider) {
    return new AddUserActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddUserActivity instance) {
    // mPresenter is declared in the base activity, so the base injector's static method does the
    // assignment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
