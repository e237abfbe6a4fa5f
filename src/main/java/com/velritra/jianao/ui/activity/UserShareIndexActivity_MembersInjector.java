/*
 * Fills the fields of a UserShareIndexActivity from five providers. injectMembers takes one value
 * from each provider and passes it to a static setter: the presenter goes through the base
 * activity's injector, and the adapter, layout manager, divider and layout params go through the
 * setters declared here. The setters assign the activity's fields directly, so the fields must
 * stay non-private and in the same package.
 */
package com.velritra.jianao.ui.activity;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velritra.jianao.ccmp.presenter.UserShareIndexPresenter;
import com.velritra.jianao.ui.adapter.UserShareIndexAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps one provider per injected value and no other state, so one injector can fill any number of
 * activity instances.
 */
public final class UserShareIndexActivity_MembersInjector implements MembersInjector<UserShareIndexActivity> {
  private final Provider<UserShareIndexPresenter> mPresenterProvider;

  private final Provider<UserShareIndexAdapter> mAdapterProvider;

  private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<DividerItemDecoration> dividerItemDecorationProvider;

  private final Provider<RelativeLayout.LayoutParams> paramsProvider;

  public UserShareIndexActivity_MembersInjector(
      Provider<UserShareIndexPresenter> mPresenterProvider,
      Provider<UserShareIndexAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<DividerItemDecoration> dividerItemDecorationProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.dividerItemDecorationProvider = dividerItemDecorationProvider;
    this.paramsProvider = paramsProvider;
  }

  /**
   * Static factory that returns the MembersInjector interface type and forwards the five providers
   * to the constructor.
   */
  public static MembersInjector<UserShareIndexActivity> create(
      Provider<UserShareIndexPresenter> mPresenterProvider,
      Provider<UserShareIndexAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<DividerItemDecoration> dividerItemDecorationProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider) {
    return new UserShareIndexActivity_MembersInjector(mPresenterProvider, mAdapterProvider, linearLayoutManagerProvider, dividerItemDecorationProvider, paramsProvider);
  }

  @Override
  public void injectMembers(UserShareIndexActivity instance) {
    // The presenter goes first, through the base class's setter, because mPresenter lives on the
    // base activity. Each provider's get() then runs once for its field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectDividerItemDecoration(instance, dividerItemDecorationProvider.get());
    injectParams(instance, paramsProvider.get());
  }

  /**
   * Each setter also works on its own for a caller that already has the value. None checks for
   * null, so a null value is stored as it is.
   */
  public static void injectMAdapter(UserShareIndexActivity instance,
      UserShareIndexAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectLinearLayoutManager(UserShareIndexActivity instance,
      BaseLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectDividerItemDecoration(UserShareIndexActivity instance,
      DividerItemDecoration dividerItemDecoration) {
    instance.dividerItemDecoration = dividerItemDecoration;
  }

  public static void injectParams(UserShareIndexActivity instance,
      RelativeLayout.LayoutParams params) {
    instance.params = params;
  }
}
