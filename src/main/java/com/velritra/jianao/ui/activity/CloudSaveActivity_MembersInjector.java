/*
 * Fills CloudSaveActivity's injected members from six Dagger providers. The constructor and
 * create() only store the providers. injectMembers then calls get() once on each, passing the
 * presenter to BaseActivity_MembersInjector and writing the other five values through this class's
 * static inject methods. Those methods assign the activity's package-private fields directly, so
 * field names and visibility in CloudSaveActivity must stay in step with this class.
 */
package com.velritra.jianao.ui.activity;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velritra.jianao.api.entity.pojo.UserCloud;
import com.velritra.jianao.ccmp.presenter.CloudSavePresenter;
import com.velritra.jianao.ui.adapter.CloudAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so each injectMembers call asks every provider for an
 * instance at that moment; whether it is new or shared depends on the provider's scope.
 */
public final class CloudSaveActivity_MembersInjector implements MembersInjector<CloudSaveActivity> {
  private final Provider<CloudSavePresenter> mPresenterProvider;

  private final Provider<List<UserCloud>> cloudsProvider;

  private final Provider<CloudAdapter> mAdapterProvider;

  private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<DividerItemDecoration> dividerItemDecorationProvider;

  private final Provider<RelativeLayout.LayoutParams> paramsProvider;

  /**
   * The constructor only stores the six providers; none of them is called until injectMembers.
   */
  public CloudSaveActivity_MembersInjector(Provider<CloudSavePresenter> mPresenterProvider,
      Provider<List<UserCloud>> cloudsProvider, Provider<CloudAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<DividerItemDecoration> dividerItemDecorationProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.cloudsProvider = cloudsProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.dividerItemDecorationProvider = dividerItemDecorationProvider;
    this.paramsProvider = paramsProvider;
  }

  /**
   * Static factory with the same argument order as the constructor. Every provider has a different
   * type, so mixing up the arguments fails to compile instead of injecting the wrong value.
   */
  public static MembersInjector<CloudSaveActivity> create(
      Provider<CloudSavePresenter> mPresenterProvider, Provider<List<UserCloud>> cloudsProvider,
      Provider<CloudAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<DividerItemDecoration> dividerItemDecorationProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider) {
    return new CloudSaveActivity_MembersInjector(mPresenterProvider, cloudsProvider, mAdapterProvider, linearLayoutManagerProvider, dividerItemDecorationProvider, paramsProvider);
  }

  /**
   * The presenter goes in first through the base activity's injector, then the five fields. None
   * depends on another, but all must be set before the activity's initData reads the adapter,
   * layout manager and params.
   */
  @Override
  public void injectMembers(CloudSaveActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectClouds(instance, cloudsProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectDividerItemDecoration(instance, dividerItemDecorationProvider.get());
    injectParams(instance, paramsProvider.get());
  }

  /**
   * Each static helper assigns one field with no null check, so a provider returning null leaves
   * that field null. They are static so they can be called without an injector instance.
   */
  public static void injectClouds(CloudSaveActivity instance, List<UserCloud> clouds) {
    instance.clouds = clouds;
  }

  public static void injectMAdapter(CloudSaveActivity instance, CloudAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectLinearLayoutManager(CloudSaveActivity instance,
      BaseLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectDividerItemDecoration(CloudSaveActivity instance,
      DividerItemDecoration dividerItemDecoration) {
    instance.dividerItemDecoration = dividerItemDecoration;
  }

  public static void injectParams(CloudSaveActivity instance, RelativeLayout.LayoutParams params) {
    instance.params = params;
  }
}
