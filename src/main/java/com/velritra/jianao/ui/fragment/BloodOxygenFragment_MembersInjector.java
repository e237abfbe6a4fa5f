/*
 * Fills the dependency fields of a BloodOxygenFragment for Dagger. It holds six providers, and
 * injectMembers takes one value from each and writes it into the fragment. The presenter goes
 * through the base fragment's injector. The list, adapter, layout manager, layout params and
 * divider decoration are set by the static helpers here, which assign straight to the fragment's
 * fields.
 */
package com.velritra.jianao.ui.fragment;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.velritra.jianao.api.entity.pojo.BloodOxygenInfo;
import com.velritra.jianao.ccmp.presenter.FBloodOxygenPresenter;
import com.velritra.jianao.ui.adapter.BloodOxygenAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BloodOxygenFragment_MembersInjector implements MembersInjector<BloodOxygenFragment> {
  /**
   * Each provider is asked once per injectMembers call; whether that gives a fresh object or a
   * shared one depends on how the provider was bound.
   */
  private final Provider<FBloodOxygenPresenter> mPresenterProvider;

  private final Provider<List<BloodOxygenInfo>> bloodOxygenInfosProvider;

  private final Provider<BloodOxygenAdapter> mAdapterProvider;

  private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<RelativeLayout.LayoutParams> paramsProvider;

  private final Provider<DividerItemDecoration> decorationProvider;

  public BloodOxygenFragment_MembersInjector(
      Provider<FBloodOxygenPresenter> mPresenterProvider,
      Provider<List<BloodOxygenInfo>> bloodOxygenInfosProvider,
      Provider<BloodOxygenAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider,
      Provider<DividerItemDecoration> decorationProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.bloodOxygenInfosProvider = bloodOxygenInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.paramsProvider = paramsProvider;
    this.decorationProvider = decorationProvider;
  }

  /**
   * Only forwards to the constructor, keeping the provider order: presenter, list, adapter, layout
   * manager, params, decoration.
   */
  public static MembersInjector<BloodOxygenFragment> create(
      Provider<FBloodOxygenPresenter> mPresenterProvider,
      Provider<List<BloodOxygenInfo>> bloodOxygenInfosProvider,
      Provider<BloodOxygenAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider,
      Provider<DividerItemDecoration> decorationProvider) {
    return new BloodOxygenFragment_MembersInjector(mPresenterProvider, bloodOxygenInfosProvider, mAdapterProvider, linearLayoutManagerProvider, paramsProvider, decorationProvider);
  }

  @Override
  public void injectMembers(BloodOxygenFragment instance) {
    // The presenter is set through BaseFragment_MembersInjector rather than a helper here, so the
    // base-class field is filled first, before the fragment's own fields.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // The list and the adapter come from separate providers; nothing here links them, so any
    // sharing between them is up to the bindings.
    injectBloodOxygenInfos(instance, bloodOxygenInfosProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectParams(instance, paramsProvider.get());
    injectDecoration(instance, decorationProvider.get());
  }

  /**
   * These static setters assign the field directly with no null check, so a provider that returns
   * null leaves the field null; each can also be called alone to set a single field.
   */
  public static void injectBloodOxygenInfos(BloodOxygenFragment instance,
      List<BloodOxygenInfo> bloodOxygenInfos) {
    instance.bloodOxygenInfos = bloodOxygenInfos;
  }

  public static void injectMAdapter(BloodOxygenFragment instance, BloodOxygenAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectLinearLayoutManager(BloodOxygenFragment instance,
      BaseLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectParams(BloodOxygenFragment instance, RelativeLayout.LayoutParams params) {
    instance.params = params;
  }

  /**
   * Set last; by the time it runs inside injectMembers, every other injected field already holds
   * its value.
   */
  public static void injectDecoration(BloodOxygenFragment instance,
      DividerItemDecoration decoration) {
    instance.decoration = decoration;
  }
}
