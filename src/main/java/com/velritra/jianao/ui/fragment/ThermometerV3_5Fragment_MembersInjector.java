/*
 * Fills the injectable fields of a ThermometerV3_5Fragment from six Dagger providers. It follows
 * the same structure as the ThermometerFragment injector, but the presenter provider yields an
 * FThermometerV3_5Presenter. A component obtains the injector through create and calls
 * injectMembers on each fragment. Each provider is read once per call, and the value goes directly
 * into the fragment, with the presenter set first through the base-fragment injector.
 */
package com.velritra.jianao.ui.fragment;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.ccmp.presenter.FThermometerV3_5Presenter;
import com.velritra.jianao.ui.adapter.ThermometerInfoAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps providers rather than built objects, so every injectMembers call pulls values at the
 * moment of injection.
 */
public final class ThermometerV3_5Fragment_MembersInjector implements MembersInjector<ThermometerV3_5Fragment> {
  /**
   * Its value is stored through BaseFragment_MembersInjector into the base fragment's presenter
   * field, not by a setter in this class.
   */
  private final Provider<FThermometerV3_5Presenter> mPresenterProvider;

  private final Provider<ThermometerInfoAdapter> mAdapterProvider;

  /**
   * The provided list is assigned as the same reference, with no copy or validation here.
   */
  private final Provider<List<Temperture>> tempertureInfosProvider;

  private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<RelativeLayout.LayoutParams> paramsProvider;

  private final Provider<DividerItemDecoration> decorationProvider;

  /**
   * Saves the six providers without calling any of them; object creation waits for injectMembers.
   */
  public ThermometerV3_5Fragment_MembersInjector(
      Provider<FThermometerV3_5Presenter> mPresenterProvider,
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
   * Factory used by generated components, equivalent to calling the constructor.
   */
  public static MembersInjector<ThermometerV3_5Fragment> create(
      Provider<FThermometerV3_5Presenter> mPresenterProvider,
      Provider<ThermometerInfoAdapter> mAdapterProvider,
      Provider<List<Temperture>> tempertureInfosProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider,
      Provider<DividerItemDecoration> decorationProvider) {
    return new ThermometerV3_5Fragment_MembersInjector(mPresenterProvider, mAdapterProvider, tempertureInfosProvider, linearLayoutManagerProvider, paramsProvider, decorationProvider);
  }

  @Override
  public void injectMembers(ThermometerV3_5Fragment instance) {
    // Each provider is queried once per call in this fixed order, presenter first; calling again
    // on the same fragment replaces every field, and null results are written without a check.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectTempertureInfos(instance, tempertureInfosProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectParams(instance, paramsProvider.get());
    injectDecoration(instance, decorationProvider.get());
  }

  /**
   * A plain field write, which requires the fragment's field to be visible within this package,
   * that is, not private.
   */
  public static void injectMAdapter(ThermometerV3_5Fragment instance,
      ThermometerInfoAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectTempertureInfos(ThermometerV3_5Fragment instance,
      List<Temperture> tempertureInfos) {
    instance.tempertureInfos = tempertureInfos;
  }

  public static void injectLinearLayoutManager(ThermometerV3_5Fragment instance,
      BaseLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectParams(ThermometerV3_5Fragment instance,
      RelativeLayout.LayoutParams params) {
    instance.params = params;
  }

  /**
   * Writes the decoration directly, with no null check.
   */
  public static void injectDecoration(ThermometerV3_5Fragment instance,
      DividerItemDecoration decoration) {
    instance.decoration = decoration;
  }
}
