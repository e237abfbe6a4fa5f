/*
 * Fills a MyShareActivity's presenter, adapter, layout manager, divider decoration and layout
 * params from five Dagger providers. The constructor or create stores the providers. Each
 * injectMembers call asks every provider for a value and passes it to a static setter. The
 * presenter is set through the base activity's injector, and the other values are written straight
 * into fields of the activity, so those fields must stay visible within this package.
 */
package com.velritra.jianao.ui.activity;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velritra.jianao.ccmp.presenter.MySharePresenter;
import com.velritra.jianao.ui.adapter.MyShareAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyShareActivity_MembersInjector
    implements MembersInjector<MyShareActivity> {
  /**
   * Providers are kept instead of values, and get() is called on each one during every
   * injectMembers call, so sharing between activities depends on the provider.
   */
  private final Provider<MySharePresenter> mPresenterProvider;

  private final Provider<MyShareAdapter> mAdapterProvider;

  private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<DividerItemDecoration> dividerItemDecorationProvider;

  private final Provider<RelativeLayout.LayoutParams> paramsProvider;

  public MyShareActivity_MembersInjector(Provider<MySharePresenter> mPresenterProvider,
      Provider<MyShareAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<DividerItemDecoration> dividerItemDecorationProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.dividerItemDecorationProvider = dividerItemDecorationProvider;
    this.paramsProvider = paramsProvider;
  }

  public static MembersInjector<MyShareActivity> create(
      Provider<MySharePresenter> mPresenterProvider, Provider<MyShareAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<DividerItemDecoration> dividerItemDecorationProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider) {
    // create only delegates to the constructor and adds no caching.
    return new MyShareActivity_MembersInjector(mPresenterProvider, mAdapterProvider,
        linearLayoutManagerProvider, dividerItemDecorationProvider, paramsProvider);
  }

  @Override
  public void injectMembers(MyShareActivity instance) {
    // The presenter is set through BaseActivity_MembersInjector, and the remaining four values are
    // assigned one by one through the setters below.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectDividerItemDecoration(instance, dividerItemDecorationProvider.get());
    injectParams(instance, paramsProvider.get());
  }

  public static void injectLinearLayoutManager(MyShareActivity instance,
      BaseLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  /**
   * This setter is called by injectMembers like the others, so the decoration is assigned even
   * though the activity does not read it in its own setup.
   */
  public static void injectDividerItemDecoration(MyShareActivity instance,
      DividerItemDecoration dividerItemDecoration) {
    instance.dividerItemDecoration = dividerItemDecoration;
  }

  public static void injectMAdapter(MyShareActivity instance, MyShareAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  /**
   * Stores the argument as given, null included; the activity later applies these params to its
   * empty-state image.
   */
  public static void injectParams(MyShareActivity instance, RelativeLayout.LayoutParams params) {
    instance.params = params;
  }
}
