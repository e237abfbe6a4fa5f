/*
 * Fills the fields of a UserFollowThermometerActivity from five providers. injectMembers is the
 * entry point: it takes one value from each provider and passes it to a matching static setter.
 * The presenter goes through the base activity's injector, and the adapter, layout manager, layout
 * params and divider go through the setters declared here. Those setters assign the activity's
 * fields directly, so the fields must stay non-private and in this package.
 */
package com.velritra.jianao.ui.activity;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velritra.jianao.ccmp.presenter.UserFollowThermometerPresenter;
import com.velritra.jianao.ui.adapter.ThermometerInfoAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps one provider per injected value and holds no other state, so one injector can fill any
 * number of activity instances.
 */
public final class UserFollowThermometerActivity_MembersInjector implements MembersInjector<UserFollowThermometerActivity> {
  private final Provider<UserFollowThermometerPresenter> mPresenterProvider;

  private final Provider<ThermometerInfoAdapter> mAdapterProvider;

  private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<RelativeLayout.LayoutParams> paramsProvider;

  private final Provider<DividerItemDecoration> decorationProvider;

  public UserFollowThermometerActivity_MembersInjector(
      Provider<UserFollowThermometerPresenter> mPresenterProvider,
      Provider<ThermometerInfoAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider,
      Provider<DividerItemDecoration> decorationProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.paramsProvider = paramsProvider;
    this.decorationProvider = decorationProvider;
  }

  /**
   * Static factory that callers use to get the MembersInjector interface type; it only forwards
   * the five providers to the constructor.
   */
  public static MembersInjector<UserFollowThermometerActivity> create(
      Provider<UserFollowThermometerPresenter> mPresenterProvider,
      Provider<ThermometerInfoAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider,
      Provider<DividerItemDecoration> decorationProvider) {
    return new UserFollowThermometerActivity_MembersInjector(mPresenterProvider, mAdapterProvider, linearLayoutManagerProvider, paramsProvider, decorationProvider);
  }

  @Override
  public void injectMembers(UserFollowThermometerActivity instance) {
    // The presenter is set first, through the base class's setter, because mPresenter is declared
    // on the base activity rather than here. Each provider's get() is called once per injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectParams(instance, paramsProvider.get());
    injectDecoration(instance, decorationProvider.get());
  }

  /**
   * Each setter can also be called on its own with a value the caller already has. None checks for
   * null, so a null from a provider ends up in the field as it is.
   */
  public static void injectMAdapter(UserFollowThermometerActivity instance,
      ThermometerInfoAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectLinearLayoutManager(UserFollowThermometerActivity instance,
      BaseLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectParams(UserFollowThermometerActivity instance,
      RelativeLayout.LayoutParams params) {
    instance.params = params;
  }

  public static void injectDecoration(UserFollowThermometerActivity instance,
      DividerItemDecoration decoration) {
    instance.decoration = decoration;
  }
}
