/*
 * Fills the injectable fields of a UserFollowBloodActivity from five providers that are held from
 * construction on. A component gets an instance through create and then calls injectMembers with
 * the activity. That method pulls one value from each provider and passes it to a static setter;
 * the presenter goes through the base activity's injector instead. The static setters can also be
 * called on their own, and they write the activity's fields directly, so those fields must be
 * visible within this package.
 */
package com.velritra.jianao.ui.activity;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velritra.jianao.ccmp.presenter.UserFollowBloodPresenter;
import com.velritra.jianao.ui.adapter.BloodInfoAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFollowBloodActivity_MembersInjector implements MembersInjector<UserFollowBloodActivity> {
  /**
   * Supplies the presenter, which is stored in the base class's presenter field and not in a field
   * set by this class.
   */
  private final Provider<UserFollowBloodPresenter> mPresenterProvider;

  private final Provider<BloodInfoAdapter> mAdapterProvider;

  private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<RelativeLayout.LayoutParams> paramsProvider;

  private final Provider<DividerItemDecoration> decorationProvider;

  public UserFollowBloodActivity_MembersInjector(
      Provider<UserFollowBloodPresenter> mPresenterProvider,
      Provider<BloodInfoAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider,
      Provider<DividerItemDecoration> decorationProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.paramsProvider = paramsProvider;
    this.decorationProvider = decorationProvider;
  }

  public static MembersInjector<UserFollowBloodActivity> create(
      Provider<UserFollowBloodPresenter> mPresenterProvider,
      Provider<BloodInfoAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider,
      Provider<DividerItemDecoration> decorationProvider) {
    // Builds a new injector on each call and keeps the providers as given. None of them is read
    // until injectMembers runs.
    return new UserFollowBloodActivity_MembersInjector(
        mPresenterProvider,
        mAdapterProvider,
        linearLayoutManagerProvider,
        paramsProvider,
        decorationProvider);
  }

  @Override
  public void injectMembers(UserFollowBloodActivity instance) {
    // The presenter is set first, then the adapter, layout manager, layout params and divider.
    // Each line calls get() once per injected activity. Whether that returns a shared object or a
    // new one depends on the binding behind the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectParams(instance, paramsProvider.get());
    injectDecoration(instance, decorationProvider.get());
  }

  /**
   * Plain field assignment with no null check, so passing null leaves the adapter field null.
   */
  public static void injectMAdapter(UserFollowBloodActivity instance, BloodInfoAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectLinearLayoutManager(
      UserFollowBloodActivity instance, BaseLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectParams(UserFollowBloodActivity instance, RelativeLayout.LayoutParams params) {
    instance.params = params;
  }

  public static void injectDecoration(
      UserFollowBloodActivity instance, DividerItemDecoration decoration) {
    instance.decoration = decoration;
  }
}
