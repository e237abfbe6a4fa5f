/*
 * Fills the injectable fields of a BloodPressureV3_0Fragment from six Providers kept at
 * construction. injectMembers first hands the FBloodPressureV3_0Presenter to the base fragment
 * injector, then writes the info list, adapter, layout manager, layout params and divider
 * decoration. The static inject methods each assign one package-visible field. They can be called
 * on their own, so a single field can be set without building the whole injector.
 */
package com.velritra.jianao.ui.fragment;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.velritra.jianao.api.entity.pojo.BloodInfo;
import com.velritra.jianao.ccmp.presenter.FBloodPressureV3_0Presenter;
import com.velritra.jianao.ui.adapter.BloodInfoAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BloodPressureV3_0Fragment_MembersInjector implements MembersInjector<BloodPressureV3_0Fragment> {
  /**
   * Presenter source; its value ends up in the mPresenter field that the base fragment class
   * declares.
   */
  private final Provider<FBloodPressureV3_0Presenter> mPresenterProvider;

  /**
   * Source of the BloodInfo list assigned to the fragment's bloodInfos field.
   */
  private final Provider<List<BloodInfo>> bloodInfosProvider;

  private final Provider<BloodInfoAdapter> mAdapterProvider;

  private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<RelativeLayout.LayoutParams> paramsProvider;

  private final Provider<DividerItemDecoration> decorationProvider;

  /**
   * Stores the Providers without calling them; values are fetched only during injectMembers.
   */
  public BloodPressureV3_0Fragment_MembersInjector(
      Provider<FBloodPressureV3_0Presenter> mPresenterProvider,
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
   * Factory that wraps the constructor and returns the injector typed as a MembersInjector.
   */
  public static MembersInjector<BloodPressureV3_0Fragment> create(
      Provider<FBloodPressureV3_0Presenter> mPresenterProvider,
      Provider<List<BloodInfo>> bloodInfosProvider, Provider<BloodInfoAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider,
      Provider<DividerItemDecoration> decorationProvider) {
    return new BloodPressureV3_0Fragment_MembersInjector(mPresenterProvider, bloodInfosProvider, mAdapterProvider, linearLayoutManagerProvider, paramsProvider, decorationProvider);
  }

  @Override
  public void injectMembers(BloodPressureV3_0Fragment instance) {
    // The presenter goes in before the other fields; each Provider is asked once per call.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectBloodInfos(instance, bloodInfosProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectParams(instance, paramsProvider.get());
    injectDecoration(instance, decorationProvider.get());
  }

  /**
   * Assigns the list as given, with no copy and no null check.
   */
  public static void injectBloodInfos(BloodPressureV3_0Fragment instance,
      List<BloodInfo> bloodInfos) {
    instance.bloodInfos = bloodInfos;
  }

  public static void injectMAdapter(BloodPressureV3_0Fragment instance,
      BloodInfoAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectLinearLayoutManager(BloodPressureV3_0Fragment instance,
      BaseLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectParams(BloodPressureV3_0Fragment instance,
      RelativeLayout.LayoutParams params) {
    instance.params = params;
  }

  /**
   * Stores the item decoration as given; nothing here attaches it to a list.
   */
  public static void injectDecoration(BloodPressureV3_0Fragment instance,
      DividerItemDecoration decoration) {
    instance.decoration = decoration;
  }
}
