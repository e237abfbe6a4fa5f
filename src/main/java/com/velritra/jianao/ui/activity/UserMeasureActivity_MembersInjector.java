/*
 * Fills the fields of a UserMeasureActivity from six providers. injectMembers takes one value from
 * each provider and passes it to a static setter: the presenter goes through the base activity's
 * injector, and the list, adapter, layout manager, divider and layout params go through the
 * setters declared here. The setters assign the activity's fields directly, so those fields must
 * stay non-private and in this package.
 */
package com.velritra.jianao.ui.activity;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.ccmp.presenter.UserMeasurePresenter;
import com.velritra.jianao.ui.adapter.UserMeasureAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps one provider per injected value and holds no other state, so one injector can fill many
 * activity instances.
 */
public final class UserMeasureActivity_MembersInjector implements MembersInjector<UserMeasureActivity> {
  private final Provider<UserMeasurePresenter> mPresenterProvider;

  private final Provider<List<UserMeasurement>> datasProvider;

  private final Provider<UserMeasureAdapter> mAdapterProvider;

  private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<DividerItemDecoration> dividerItemDecorationProvider;

  private final Provider<RelativeLayout.LayoutParams> paramsProvider;

  public UserMeasureActivity_MembersInjector(Provider<UserMeasurePresenter> mPresenterProvider,
      Provider<List<UserMeasurement>> datasProvider, Provider<UserMeasureAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<DividerItemDecoration> dividerItemDecorationProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.datasProvider = datasProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.dividerItemDecorationProvider = dividerItemDecorationProvider;
    this.paramsProvider = paramsProvider;
  }

  /**
   * Static factory that returns the MembersInjector interface type; it only forwards the six
   * providers to the constructor.
   */
  public static MembersInjector<UserMeasureActivity> create(
      Provider<UserMeasurePresenter> mPresenterProvider,
      Provider<List<UserMeasurement>> datasProvider, Provider<UserMeasureAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<DividerItemDecoration> dividerItemDecorationProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider) {
    return new UserMeasureActivity_MembersInjector(mPresenterProvider, datasProvider, mAdapterProvider, linearLayoutManagerProvider, dividerItemDecorationProvider, paramsProvider);
  }

  @Override
  public void injectMembers(UserMeasureActivity instance) {
    // The presenter is set first, through the base class's setter, because mPresenter is declared
    // on the base activity. Each remaining field is then set in turn, with one get() per provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // The list is injected like any other value. The bindings behind datasProvider and
    // mAdapterProvider decide which list instance arrives and whether the adapter shares it.
    injectDatas(instance, datasProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectDividerItemDecoration(instance, dividerItemDecorationProvider.get());
    injectParams(instance, paramsProvider.get());
  }

  /**
   * These setters can also be called on their own with a value already at hand. None checks for
   * null, so a null value is stored as it is.
   */
  public static void injectDatas(UserMeasureActivity instance, List<UserMeasurement> datas) {
    instance.datas = datas;
  }

  public static void injectMAdapter(UserMeasureActivity instance, UserMeasureAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectLinearLayoutManager(UserMeasureActivity instance,
      BaseLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectDividerItemDecoration(UserMeasureActivity instance,
      DividerItemDecoration dividerItemDecoration) {
    instance.dividerItemDecoration = dividerItemDecoration;
  }

  public static void injectParams(UserMeasureActivity instance, RelativeLayout.LayoutParams params) {
    instance.params = params;
  }
}
