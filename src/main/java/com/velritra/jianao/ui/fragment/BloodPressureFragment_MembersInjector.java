/*
 * Fills the injectable fields of a BloodPressureFragment from six Providers held since
 * construction. injectMembers sets the presenter first through the base fragment injector, then
 * the info list, adapter, layout manager, layout params and divider in that order. Each static
 * inject method writes one field directly, so it needs the same package as the fragment. It can
 * also be used alone to set one field without the others.
 */
package com.velritra.jianao.ui.fragment;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.velritra.jianao.api.entity.pojo.BloodInfo;
import com.velritra.jianao.ccmp.presenter.FBloodPressurePresenter;
import com.velritra.jianao.ui.adapter.BloodInfoAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BloodPressureFragment_MembersInjector implements MembersInjector<BloodPressureFragment> {
  /**
   * Supplies the presenter that the base fragment injector stores in the fragment's mPresenter
   * field.
   */
  private final Provider<FBloodPressurePresenter> mPresenterProvider;

  /**
   * Supplies the List of BloodInfo written to the fragment's bloodInfos field.
   */
  private final Provider<List<BloodInfo>> bloodInfosProvider;

  private final Provider<BloodInfoAdapter> mAdapterProvider;

  private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<RelativeLayout.LayoutParams> paramsProvider;

  private final Provider<DividerItemDecoration> decorationProvider;

  /**
   * Only keeps the six Providers; nothing is fetched until injectMembers runs.
   */
  public BloodPressureFragment_MembersInjector(
      Provider<FBloodPressurePresenter> mPresenterProvider,
      Provider<List<BloodInfo>> bloodInfosProvider, Provider<BloodInfoAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider,
      Provider<DividerItemDecoration> decorationProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.bloodInfosProvider = bloodInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.paramsProvider = paramsProvider;
    this.decorationProvider = decorationProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the result as a
   * MembersInjector.
   */
  public static MembersInjector<BloodPressureFragment> create(
      Provider<FBloodPressurePresenter> mPresenterProvider,
      Provider<List<BloodInfo>> bloodInfosProvider, Provider<BloodInfoAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider,
      Provider<DividerItemDecoration> decorationProvider) {
    return new BloodPressureFragment_MembersInjector(mPresenterProvider, bloodInfosProvider, mAdapterProvider, linearLayoutManagerProvider, paramsProvider, decorationProvider);
  }

  @Override
  public void injectMembers(BloodPressureFragment instance) {
    // Each get() runs once per injectMembers call, so whether two fragments share an object
    // depends on how that Provider is bound.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectBloodInfos(instance, bloodInfosProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectParams(instance, paramsProvider.get());
    injectDecoration(instance, decorationProvider.get());
  }

  /**
   * Plain field assignment with no null check; a null value is stored as given.
   */
  public static void injectBloodInfos(BloodPressureFragment instance, List<BloodInfo> bloodInfos) {
    instance.bloodInfos = bloodInfos;
  }

  public static void injectMAdapter(BloodPressureFragment instance, BloodInfoAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectLinearLayoutManager(BloodPressureFragment instance,
      BaseLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectParams(BloodPressureFragment instance,
      RelativeLayout.LayoutParams params) {
    instance.params = params;
  }

  public static void injectDecoration(BloodPressureFragment instance,
      DividerItemDecoration decoration) {
    instance.decoration = decoration;
  }
}
