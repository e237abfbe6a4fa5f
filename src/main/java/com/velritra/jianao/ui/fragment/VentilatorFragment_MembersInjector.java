/*
 * Fills the injectable fields of a VentilatorFragment from five Dagger providers. A component
 * creates the injector with create, then calls injectMembers once per fragment. That call reads
 * each provider once and stores the result straight into the fragment, starting with the presenter
 * through the base-fragment injector. The static setters allow single fields to be assigned
 * without the providers.
 */
package com.velritra.jianao.ui.fragment;

import android.widget.RelativeLayout;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.velritra.jianao.api.entity.pojo.Ventilator;
import com.velritra.jianao.ccmp.presenter.VentilatorPresenter;
import com.velritra.jianao.ui.adapter.VentilatorAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VentilatorFragment_MembersInjector implements MembersInjector<VentilatorFragment> {
  /**
   * Its value ends up in the base fragment's presenter field through BaseFragment_MembersInjector.
   */
  private final Provider<VentilatorPresenter> mPresenterProvider;

  private final Provider<VentilatorAdapter> mAdapterProvider;

  /**
   * The list the provider returns becomes the fragment's datas reference unchanged.
   */
  private final Provider<List<Ventilator>> datasProvider;

  private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<RelativeLayout.LayoutParams> paramsProvider;

  /**
   * Only stores the providers; nothing is requested from them until injectMembers.
   */
  public VentilatorFragment_MembersInjector(
      Provider<VentilatorPresenter> mPresenterProvider,
      Provider<VentilatorAdapter> mAdapterProvider, Provider<List<Ventilator>> datasProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.datasProvider = datasProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.paramsProvider = paramsProvider;
  }

  public static MembersInjector<VentilatorFragment> create(
      Provider<VentilatorPresenter> mPresenterProvider,
      Provider<VentilatorAdapter> mAdapterProvider, Provider<List<Ventilator>> datasProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider) {
    return new VentilatorFragment_MembersInjector(mPresenterProvider, mAdapterProvider, datasProvider, linearLayoutManagerProvider, paramsProvider);
  }

  @Override
  public void injectMembers(VentilatorFragment instance) {
    // Presenter first, then the four fragment fields; a repeated call overwrites all five, and a
    // null from any provider is stored as is.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectDatas(instance, datasProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectParams(instance, paramsProvider.get());
  }

  /**
   * Direct assignment, so the fragment's field must not be private and must be reachable from this
   * package.
   */
  public static void injectMAdapter(VentilatorFragment instance, VentilatorAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectDatas(VentilatorFragment instance, List<Ventilator> datas) {
    instance.datas = datas;
  }

  public static void injectLinearLayoutManager(VentilatorFragment instance,
      BaseLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  /**
   * Writes the layout params directly, without a null check.
   */
  public static void injectParams(VentilatorFragment instance, RelativeLayout.LayoutParams params) {
    instance.params = params;
  }
}
