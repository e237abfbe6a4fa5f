/*
 * Fills the injectable fields of a UserFollowDetailActivity from five providers that are held from
 * construction on. A component obtains an instance through create and calls injectMembers with
 * each activity. That method reads one value from each provider and passes it to a static setter;
 * the presenter is set through the base activity's injector. The setters assign the activity's
 * package-visible fields directly and can also be called individually.
 */
package com.velritra.jianao.ui.activity;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velritra.jianao.ccmp.presenter.UserFollowDetailPresenter;
import com.velritra.jianao.ui.adapter.TempertureInfoAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFollowDetailActivity_MembersInjector implements MembersInjector<UserFollowDetailActivity> {
  /**
   * Supplies the presenter, which is stored through BaseActivity_MembersInjector rather than
   * through a setter defined here.
   */
  private final Provider<UserFollowDetailPresenter> mPresenterProvider;

  private final Provider<TempertureInfoAdapter> mAdapterProvider;

  private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<RelativeLayout.LayoutParams> paramsProvider;

  private final Provider<DividerItemDecoration> decorationProvider;

  public UserFollowDetailActivity_MembersInjector(
      Provider<UserFollowDetailPresenter> mPresenterProvider,
      Provider<TempertureInfoAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider,
      Provider<DividerItemDecoration> decorationProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.paramsProvider = paramsProvider;
    this.decorationProvider = decorationProvider;
  }

  public static MembersInjector<UserFollowDetailActivity> create(
      Provider<UserFollowDetailPresenter> mPresenterProvider,
      Provider<TempertureInfoAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider,
      Provider<DividerItemDecoration> decorationProvider) {
    // Returns a new injector on each call. The providers are stored as given and not read until
    // injectMembers.
    return new UserFollowDetailActivity_MembersInjector(
        mPresenterProvider,
        mAdapterProvider,
        linearLayoutManagerProvider,
        paramsProvider,
        decorationProvider);
  }

  @Override
  public void injectMembers(UserFollowDetailActivity instance) {
    // The presenter is assigned first, then the adapter, layout manager, layout params and
    // divider. Each get() runs once per injected activity, and the binding behind it decides
    // whether the object is shared or new.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectParams(instance, paramsProvider.get());
    injectDecoration(instance, decorationProvider.get());
  }

  public static void injectMAdapter(UserFollowDetailActivity instance,
      TempertureInfoAdapter mAdapter) {
    // Plain assignment with no null check; the activity's initRecyclerView later hands this
    // adapter to the list.
    instance.mAdapter = mAdapter;
  }

  public static void injectLinearLayoutManager(UserFollowDetailActivity instance,
      BaseLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectParams(UserFollowDetailActivity instance, RelativeLayout.LayoutParams params) {
    instance.params = params;
  }

  public static void injectDecoration(UserFollowDetailActivity instance,
      DividerItemDecoration decoration) {
    instance.decoration = decoration;
  }
}
