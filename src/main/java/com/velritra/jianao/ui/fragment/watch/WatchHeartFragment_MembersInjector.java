/*
 * Fills the injected fields of a WatchHeartFragment from five providers. create wraps the
 * providers in an injector. injectMembers pulls one value from each provider in turn and writes it
 * into the fragment. The presenter goes through the base fragment's injector, while the static
 * inject methods assign the adapter, data list, layout manager and layout params straight to the
 * fragment's fields.
 */
package com.velritra.jianao.ui.fragment.watch;

import android.widget.RelativeLayout;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.velritra.jianao.api.entity.pojo.WatchHeart;
import com.velritra.jianao.ccmp.presenter.watch.FWatchHeartPresenter;
import com.velritra.jianao.ui.adapter.WatchHeartAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchHeartFragment_MembersInjector implements MembersInjector<WatchHeartFragment> {
  private final Provider<FWatchHeartPresenter> mPresenterProvider;

  private final Provider<WatchHeartAdapter> mAdapterProvider;

  private final Provider<List<WatchHeart>> datasProvider;

  private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<RelativeLayout.LayoutParams> paramsProvider;

  /**
   * Only stores the providers; nothing is fetched from them until injectMembers runs.
   */
  public WatchHeartFragment_MembersInjector(Provider<FWatchHeartPresenter> mPresenterProvider,
      Provider<WatchHeartAdapter> mAdapterProvider, Provider<List<WatchHeart>> datasProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.datasProvider = datasProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.paramsProvider = paramsProvider;
  }

  /**
   * Same as the constructor, but returns the result typed as the MembersInjector interface.
   */
  public static MembersInjector<WatchHeartFragment> create(
      Provider<FWatchHeartPresenter> mPresenterProvider, Provider<WatchHeartAdapter> mAdapterProvider,
      Provider<List<WatchHeart>> datasProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider) {
    return new WatchHeartFragment_MembersInjector(mPresenterProvider, mAdapterProvider, datasProvider, linearLayoutManagerProvider, paramsProvider);
  }

  /**
   * Plain field assignments with no checks; these also let callers set a single field without a
   * full injector.
   */
  public static void injectDatas(WatchHeartFragment instance, List<WatchHeart> datas) {
    instance.datas = datas;
  }

  public static void injectLinearLayoutManager(WatchHeartFragment instance,
      BaseLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectMAdapter(WatchHeartFragment instance, WatchHeartAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectParams(WatchHeartFragment instance,
      RelativeLayout.LayoutParams params) {
    instance.params = params;
  }

  /**
   * mPresenter is written first, through the base class injector, because it is declared on the
   * base fragment rather than here. Each provider's get is called once per injection, so any later
   * instance receives whatever that provider returns then.
   */
  @Override
  public void injectMembers(WatchHeartFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectDatas(instance, datasProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectParams(instance, paramsProvider.get());
  }
}
