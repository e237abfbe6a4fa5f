/*
 * Fills a PurchaseRecordActivity's injected fields from six providers. The constructor and create
 * only keep the providers. injectMembers asks each provider once per call and hands the values to
 * static setters that write the activity's package-visible fields. The presenter is set first
 * through BaseActivity_MembersInjector, then the record list, adapter, layout manager, divider and
 * params, in that order.
 */
package com.velritra.jianao.ui.activity;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velritra.jianao.api.entity.pojo.PurchaseRecord;
import com.velritra.jianao.ccmp.presenter.PurchaseRecordPresenter;
import com.velritra.jianao.ui.adapter.PurchaseRecordAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.List;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps providers rather than instances, so each injection gets whatever its bindings return at
 * that moment.
 */
public final class PurchaseRecordActivity_MembersInjector implements MembersInjector<PurchaseRecordActivity> {

  private final Provider<PurchaseRecordPresenter> mPresenterProvider;

  /**
   * Supplies the list stored in the activity's clouds field.
   */
  private final Provider<List<PurchaseRecord>> cloudsProvider;

  private final Provider<PurchaseRecordAdapter> mAdapterProvider;

  private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<DividerItemDecoration> dividerItemDecorationProvider;

  private final Provider<RelativeLayout.LayoutParams> paramsProvider;

  /**
   * Stores the six providers unchecked; a null one surfaces only when injectMembers calls it.
   */
  public PurchaseRecordActivity_MembersInjector(
      Provider<PurchaseRecordPresenter> mPresenterProvider,
      Provider<List<PurchaseRecord>> cloudsProvider,
      Provider<PurchaseRecordAdapter> mAdapterProvider,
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
   * Static factory that forwards its arguments unchanged, in the same order, to the constructor.
   */
  public static MembersInjector<PurchaseRecordActivity> create(
          Provider<PurchaseRecordPresenter> mPresenterProvider,
          Provider<List<PurchaseRecord>> cloudsProvider,
          Provider<PurchaseRecordAdapter> mAdapterProvider,
          Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
          Provider<DividerItemDecoration> dividerItemDecorationProvider,
          Provider<RelativeLayout.LayoutParams> paramsProvider) {
    return new PurchaseRecordActivity_MembersInjector(
            mPresenterProvider,
            cloudsProvider,
            mAdapterProvider,
            linearLayoutManagerProvider,
            dividerItemDecorationProvider,
            paramsProvider);
  }

  /**
   * If a provider throws part way through, the fields after it in this sequence stay null, and
   * initRecyclerView later reads some of them.
   */
  @Override
  public void injectMembers(PurchaseRecordActivity instance) {
    // Goes through the base injector because the presenter field belongs to the base activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectClouds(instance, cloudsProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectDividerItemDecoration(instance, dividerItemDecorationProvider.get());
    injectParams(instance, paramsProvider.get());
  }

  /**
   * Writes the field directly, so the field must not become private; each setter below works the
   * same way and can also be called alone.
   */
  public static void injectClouds(PurchaseRecordActivity instance, List<PurchaseRecord> clouds) {
    instance.clouds = clouds;
  }

  public static void injectMAdapter(PurchaseRecordActivity instance, PurchaseRecordAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectLinearLayoutManager(PurchaseRecordActivity instance, BaseLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectDividerItemDecoration(PurchaseRecordActivity instance, DividerItemDecoration dividerItemDecoration) {
    instance.dividerItemDecoration = dividerItemDecoration;
  }

  /**
   * Sets the params that the activity applies to its empty-state image.
   */
  public static void injectParams(PurchaseRecordActivity instance, RelativeLayout.LayoutParams params) {
    instance.params = params;
  }
}
