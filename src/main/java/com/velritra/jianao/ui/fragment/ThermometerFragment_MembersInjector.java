/*
 * Fills the injectable fields of a ThermometerFragment from six Dagger providers. A component
 * builds one injector through create and then calls injectMembers on each fragment. That call asks
 * every provider for a value once and writes it straight into the fragment, starting with the
 * presenter through the shared base-fragment injector. The static per-field methods let other
 * generated code set a single field without holding any providers.
 */
package com.velritra.jianao.ui.fragment;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.ccmp.presenter.FThermometerPresenter;
import com.velritra.jianao.ui.adapter.ThermometerInfoAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers instead of ready values, so the objects are fetched only when a fragment is
 * actually injected.
 */
public final class ThermometerFragment_MembersInjector implements MembersInjector<ThermometerFragment> {
  /**
   * The presenter is written by BaseFragment_MembersInjector, so its field lives on the base
   * fragment rather than being set by a method of this class.
   */
  private final Provider<FThermometerPresenter> mPresenterProvider;

  private final Provider<ThermometerInfoAdapter> mAdapterProvider;

  /**
   * Whatever list this provider returns is stored as is; this class neither copies nor checks it.
   */
  private final Provider<List<Temperture>> tempertureInfosProvider;

  private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<RelativeLayout.LayoutParams> paramsProvider;

  private final Provider<DividerItemDecoration> decorationProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is created until injectMembers
   * runs.
   */
  public ThermometerFragment_MembersInjector(
      Provider<FThermometerPresenter> mPresenterProvider,
      Provider<ThermometerInfoAdapter> mAdapterProvider,
      Provider<List<Temperture>> tempertureInfosProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider,
      Provider<DividerItemDecoration> decorationProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.tempertureInfosProvider = tempertureInfosProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.paramsProvider = paramsProvider;
    this.decorationProvider = decorationProvider;
  }

  /**
   * Static factory that generated components call; it behaves exactly like the constructor.
   */
  public static MembersInjector<ThermometerFragment> create(
      Provider<FThermometerPresenter> mPresenterProvider,
      Provider<ThermometerInfoAdapter> mAdapterProvider,
      Provider<List<Temperture>> tempertureInfosProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider,
      Provider<DividerItemDecoration> decorationProvider) {
    return new ThermometerFragment_MembersInjector(mPresenterProvider, mAdapterProvider, tempertureInfosProvider, linearLayoutManagerProvider, paramsProvider, decorationProvider);
  }

  @Override
  public void injectMembers(ThermometerFragment instance) {
    // One get() per field per call, so injecting the same fragment twice overwrites all six fields
    // with whatever the providers return the second time; the presenter is set first and a null
    // from any provider is stored unchecked.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectTempertureInfos(instance, tempertureInfosProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectParams(instance, paramsProvider.get());
    injectDecoration(instance, decorationProvider.get());
  }

  /**
   * Assigns the field directly, which only compiles because the fragment's field is not private
   * and sits in this package.
   */
  public static void injectMAdapter(ThermometerFragment instance,
      ThermometerInfoAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectTempertureInfos(ThermometerFragment instance,
      List<Temperture> tempertureInfos) {
    instance.tempertureInfos = tempertureInfos;
  }

  public static void injectLinearLayoutManager(ThermometerFragment instance,
      BaseLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectParams(ThermometerFragment instance,
      RelativeLayout.LayoutParams params) {
    instance.params = params;
  }

  /**
   * Same direct write as the other setters, with no null check, so a null decoration from the
   * provider reaches the fragment unchanged.
   */
  public static void injectDecoration(ThermometerFragment instance,
      DividerItemDecoration decoration) {
    instance.decoration = decoration;
  }
}
