/*
 * Fills the injectable fields of a UserFollowBloodOxyActivity from five providers that are passed
 * in at construction. A component gets an instance through create and calls injectMembers once per
 * activity. That method reads each provider once and hands the value to a static setter; the
 * presenter goes through the base activity's injector. The setters write the activity's
 * package-visible fields directly, so the activity must keep those fields non-private for this
 * class to compile.
 */
package com.velritra.jianao.ui.activity;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velritra.jianao.ccmp.presenter.UserFollowBloodOxyPresenter;
import com.velritra.jianao.ui.adapter.BloodOxygenAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFollowBloodOxyActivity_MembersInjector implements MembersInjector<UserFollowBloodOxyActivity> {
  /**
   * Supplies the presenter, which is stored through BaseActivity_MembersInjector and not through a
   * setter in this class.
   */
  private final Provider<UserFollowBloodOxyPresenter> mPresenterProvider;

  private final Provider<BloodOxygenAdapter> mAdapterProvider;

  private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<RelativeLayout.LayoutParams> paramsProvider;

  private final Provider<DividerItemDecoration> decorationProvider;

  public UserFollowBloodOxyActivity_MembersInjector(
      Provider<UserFollowBloodOxyPresenter> mPresenterProvider,
      Provider<BloodOxygenAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider,
      Provider<DividerItemDecoration> decorationProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.paramsProvider = paramsProvider;
    this.decorationProvider = decorationProvider;
  }

  public static MembersInjector<UserFollowBloodOxyActivity> create(
      Provider<UserFollowBloodOxyPresenter> mPresenterProvider,
      Provider<BloodOxygenAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider,
      Provider<DividerItemDecoration> decorationProvider) {
    // Creates a new injector on every call. The providers are only stored here and are first read
    // when injectMembers runs.
    return new UserFollowBloodOxyActivity_MembersInjector(
        mPresenterProvider,
        mAdapterProvider,
        linearLayoutManagerProvider,
        paramsProvider,
        decorationProvider);
  }

  @Override
  public void injectMembers(UserFollowBloodOxyActivity instance) {
    // Order of assignment: presenter, adapter, layout manager, layout params, divider. Each get()
    // runs once per call, and the provider's binding decides whether the object is shared or new.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectParams(instance, paramsProvider.get());
    injectDecoration(instance, decorationProvider.get());
  }

  public static void injectMAdapter(UserFollowBloodOxyActivity instance,
      BloodOxygenAdapter mAdapter) {
    // Direct assignment with no check; a null argument leaves the activity's adapter null when
    // initRecyclerView later reads it.
    instance.mAdapter = mAdapter;
  }

  public static void injectLinearLayoutManager(UserFollowBloodOxyActivity instance,
      BaseLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectParams(UserFollowBloodOxyActivity instance, RelativeLayout.LayoutParams params) {
    instance.params = params;
  }

  public static void injectDecoration(UserFollowBloodOxyActivity instance,
      DividerItemDecoration decoration) {
    instance.decoration = decoration;
  }
}
