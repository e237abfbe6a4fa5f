/*
 * Fills a QuestionCenterActivity's adapter, layout manager and params, plus the base activity's
 * presenter, from four providers. The constructor and create only store them. injectMembers reads
 * each provider once and sets the presenter first, then the three activity fields in declaration
 * order.
 */
package com.velritra.jianao.ui.activity;

import android.widget.RelativeLayout;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velritra.jianao.ccmp.presenter.QuestionCenterPresenter;
import com.velritra.jianao.ui.adapter.QuestionAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers, so every injectMembers call asks them again.
 */
public final class QuestionCenterActivity_MembersInjector implements MembersInjector<QuestionCenterActivity> {
  private final Provider<QuestionCenterPresenter> mPresenterProvider;

  private final Provider<QuestionAdapter> mAdapterProvider;

  private final Provider<BaseLinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<RelativeLayout.LayoutParams> paramsProvider;

  /**
   * Stores references only; a null provider fails later, when get is called on it.
   */
  public QuestionCenterActivity_MembersInjector(
      Provider<QuestionCenterPresenter> mPresenterProvider,
      Provider<QuestionAdapter> mAdapterProvider,
      Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
      Provider<RelativeLayout.LayoutParams> paramsProvider) {

    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.paramsProvider = paramsProvider;
  }

  /**
   * Static factory that forwards its providers, in order, to the constructor.
   */
  public static MembersInjector<QuestionCenterActivity> create(
          Provider<QuestionCenterPresenter> mPresenterProvider,
          Provider<QuestionAdapter> mAdapterProvider,
          Provider<BaseLinearLayoutManager> linearLayoutManagerProvider,
          Provider<RelativeLayout.LayoutParams> paramsProvider) {
    return new QuestionCenterActivity_MembersInjector(
            mPresenterProvider,
            mAdapterProvider,
            linearLayoutManagerProvider,
            paramsProvider);
  }

  /**
   * A provider that throws stops the sequence, so the fields after it stay unset.
   */
  @Override
  public void injectMembers(QuestionCenterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectParams(instance, paramsProvider.get());
  }

  /**
   * Direct field write; the activity field must remain visible to this package, as for the two
   * setters below.
   */
  public static void injectMAdapter(QuestionCenterActivity instance, QuestionAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectLinearLayoutManager(QuestionCenterActivity instance, BaseLinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectParams(QuestionCenterActivity instance, RelativeLayout.LayoutParams params) {
    instance.params = params;
  }
}
