package com.velritra.jianao.app;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VelritraActivity_MembersInjector<P extends IPresenter> implements MembersInjector<VelritraActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public VelritraActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<VelritraActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new VelritraActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(VelritraActivity<P> instance) {
    // Takes a presenter from the provider on every injection. VelritraActivity declares no injected
    // fields of its own, so only the presenter is set.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
