/*
 * Fills a UserChooseActivity with Dagger-provided objects. The presenter goes through the
 * base-activity helper; the measurement list, adapter, layout manager, divider decoration and
 * layout params go through static setters. injectMembers calls each provider's get() once per
 * call, in that order. The setters write package-private fields, which requires this class to
 * share the activity's package. Whether activities share instances depends on the provider
 * bindings, not on this class.
 */
package com.velritra.jianao.ui.activity;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.BaseActivity_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.ccmp.presenter.UserChoosePresenter;
import com.velritra.jianao.ui.adapter.UserMeasureAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

public final class UserChooseActivity_MembersInjector implements MembersInjector<UserChooseActivity> {
  /**
   * Providers are held rather than objects, so nothing is built until injectMembers asks for it.
   */
  private final Provider<UserChoosePresenter> mPresenterProvider;

  private final Provider<List<UserMeasurement>> datasProvider;

  private final Provider<UserMeasureAdapter> mAdapterProvider;

  private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<DividerItemDecoration> dividerItemDecorationProvider;

  private final Provider<RelativeLayout.LayoutParams> paramsProvider;

  /**
   * Only stores the six providers; no provider is called here.
   */
  public UserChooseActivity_MembersInjector(
      Provider<UserChoosePresenter> mPresenterProvider,
      Provider<List<UserMeasurement>> datasProvider,
      Provider<UserMeasureAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<DividerItemDecoration> dividerItemDecorationProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.datasProvider = datasProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.dividerItemDecorationProvider = dividerItemDecorationProvider;
    this.paramsProvider = paramsProvider;
  }

  /**
   * Static factory that forwards to the constructor; its argument order must match the
   * constructor's.
   */
  public static MembersInjector<UserChooseActivity> create(
      Provider<UserChoosePresenter> mPresenterProvider,
      Provider<List<UserMeasurement>> datasProvider,
      Provider<UserMeasureAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<DividerItemDecoration> dividerItemDecorationProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider) {
    return new UserChooseActivity_MembersInjector(
      mPresenterProvider, 
      datasProvider, 
      mAdapterProvider, 
      linearLayoutManagerProvider, 
      dividerItemDecorationProvider, 
      paramsProvider);
  }

  @Override
  public void injectMembers(UserChooseActivity instance) {
    // The presenter goes through BaseActivity_MembersInjector.injectMPresenter, not a local inject method, and is assigned before the
    // remaining fields.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // There are no null checks: a null from any provider leaves that field null, and
    // initRecyclerView would pass it on to the pull view.
    injectDatas(instance, datasProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectDividerItemDecoration(instance, dividerItemDecorationProvider.get());
    injectParams(instance, paramsProvider.get());
  }

  /**
   * Single-field setters, usable on their own when only one field needs injecting.
   */
  public static void injectDatas(UserChooseActivity instance, List<UserMeasurement> datas) {
    instance.datas = datas;
  }

  public static void injectMAdapter(UserChooseActivity instance, UserMeasureAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectLinearLayoutManager(UserChooseActivity instance,
      BaseLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectDividerItemDecoration(UserChooseActivity instance,
      DividerItemDecoration dividerItemDecoration) {
    instance.dividerItemDecoration = dividerItemDecoration;
  }

  public static void injectParams(UserChooseActivity instance,
      RelativeLayout.LayoutParams params) {
    instance.params = params;
  }
}
