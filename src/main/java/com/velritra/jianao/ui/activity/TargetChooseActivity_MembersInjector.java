/*
 * Copies Dagger-provided objects into a TargetChooseActivity. The presenter goes through the
 * shared base-activity helper; the list, adapter, layout manager, divider decoration and layout
 * params go through static setters. Each provider's get() is called once per injectMembers call,
 * so whether two activities share an instance depends on how the providers are bound. The static
 * setters write package-private fields, which works only because this class sits in the activity's
 * package.
 */
package com.velritra.jianao.ui.activity;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.BaseActivity_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.velritra.jianao.api.entity.pojo.Index;
import com.velritra.jianao.ccmp.presenter.TargetChoosePresenter;
import com.velritra.jianao.ui.adapter.TargetIndexAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

public final class TargetChooseActivity_MembersInjector implements MembersInjector<TargetChooseActivity> {
  /**
   * Providers are kept rather than values, so every injectMembers call fetches its objects anew
   * from them.
   */
  private final Provider<TargetChoosePresenter> mPresenterProvider;

  private final Provider<List<Index>> datasProvider;

  private final Provider<TargetIndexAdapter> mAdapterProvider;

  private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<DividerItemDecoration> dividerItemDecorationProvider;

  private final Provider<RelativeLayout.LayoutParams> paramsProvider;

  /**
   * Only stores the six providers; none is called here, so nothing is created until injectMembers
   * runs.
   */
  public TargetChooseActivity_MembersInjector(
      Provider<TargetChoosePresenter> mPresenterProvider,
      Provider<List<Index>> datasProvider,
      Provider<TargetIndexAdapter> mAdapterProvider,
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
   * Factory that forwards to the constructor; its six parameters must be given in the same order
   * as the constructor's.
   */
  public static MembersInjector<TargetChooseActivity> create(
      Provider<TargetChoosePresenter> mPresenterProvider,
      Provider<List<Index>> datasProvider,
      Provider<TargetIndexAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<DividerItemDecoration> dividerItemDecorationProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider) {
    return new TargetChooseActivity_MembersInjector(
      mPresenterProvider, 
      datasProvider, 
      mAdapterProvider, 
      linearLayoutManagerProvider, 
      dividerItemDecorationProvider, 
      paramsProvider);
  }

  @Override
  public void injectMembers(TargetChooseActivity instance) {
    // The presenter is set through BaseActivity_MembersInjector.injectMPresenter rather than a local inject method, and it is assigned
    // before the list fields.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // The remaining fields are set one provider at a time with no null checks. A provider that
    // returns null leaves the matching field null, and initRecyclerView then passes it on.
    injectDatas(instance, datasProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectDividerItemDecoration(instance, dividerItemDecorationProvider.get());
    injectParams(instance, paramsProvider.get());
  }

  /**
   * Each static setter assigns one field, so a caller can inject that field without building the
   * whole injector.
   */
  public static void injectDatas(TargetChooseActivity instance, List<Index> datas) {
    instance.datas = datas;
  }

  public static void injectMAdapter(TargetChooseActivity instance, TargetIndexAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectLinearLayoutManager(TargetChooseActivity instance,
      BaseLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectDividerItemDecoration(TargetChooseActivity instance,
      DividerItemDecoration dividerItemDecoration) {
    instance.dividerItemDecoration = dividerItemDecoration;
  }

  public static void injectParams(TargetChooseActivity instance,
      RelativeLayout.LayoutParams params) {
    instance.params = params;
  }
}
