/*
 * Dagger members injector for GuideActivity that sets the presenter through the base activity's
 * injector and assigns the pager adapter directly to the activity's adapter field.
 */
package com.velritra.jianao.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velritra.jianao.ccmp.presenter.GuidePresenter;
import com.velritra.jianao.ui.adapter.GuideViewPagerAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

 public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  
  private final Provider<GuidePresenter> mPresenterProvider;
  
  private final Provider<GuideViewPagerAdapter> adapterProvider;
  
  public GuideActivity_MembersInjector(Provider<GuidePresenter> mPresenterProvider, Provider<GuideViewPagerAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }
  
  public static MembersInjector<GuideActivity> create(Provider<GuidePresenter> mPresenterProvider, Provider<GuideViewPagerAdapter> adapterProvider) {
    return new GuideActivity_MembersInjector(mPresenterProvider, adapterProvider);
  }
  
  /**
   * Writes the package-visible adapter field directly; initData hands this adapter to the
   * ViewPager, so injection must finish before initData runs.
   */
  public static void injectAdapter(GuideActivity activity, GuideViewPagerAdapter adapter) {
    activity.adapter = adapter;
  }
  
  /**
   * Requests one presenter and one adapter per injection and assigns them in that order.
   */
  public void injectMembers(GuideActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, (GuidePresenter)this.mPresenterProvider.get());
    injectAdapter(activity, (GuideViewPagerAdapter)this.adapterProvider.get());
  }
}
