/*
 * Fills a VelritraFragment's presenter field. Each injectMembers call takes one value from the
 * presenter provider and passes it to BaseFragment_MembersInjector.injectMPresenter. Whether each
 * fragment gets a new presenter depends on the provider given to create() or to the constructor.
 */
package com.velritra.jianao.app;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class VelritraFragment_MembersInjector<P extends IPresenter> implements MembersInjector<VelritraFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public VelritraFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<VelritraFragment<P>> create(Provider<P> mPresenterProvider) {
    return new VelritraFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(VelritraFragment<P> instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
