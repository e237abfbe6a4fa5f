/*
 * Fills the three field dependencies of an UserMeasurePresenter that already exists. injectMembers
 * pulls one value from each provider and hands it to the matching static setter, which assigns it
 * directly to the presenter's package-visible field. The factory calls those same setters after
 * construction, so both paths leave the presenter in the same state.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.ui.adapter.UserMeasureAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserMeasurePresenter_MembersInjector implements MembersInjector<UserMeasurePresenter> {
  private final Provider<List<UserMeasurement>> datasProvider;
  private final Provider<UserMeasureAdapter> mAdapterProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public UserMeasurePresenter_MembersInjector(
      Provider<List<UserMeasurement>> datasProvider,
      Provider<UserMeasureAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.datasProvider = datasProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector<UserMeasurePresenter> create(
      Provider<List<UserMeasurement>> datasProvider,
      Provider<UserMeasureAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new UserMeasurePresenter_MembersInjector(
        datasProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(UserMeasurePresenter instance) {
    // Each call gets fresh values from the providers and overwrites whatever the fields held
    // before, so injecting twice replaces the list and adapter references.
    injectDatas(instance, datasProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  public static void injectDatas(
      UserMeasurePresenter instance, List<UserMeasurement> datas) {
    // Assigns the reference as given, with no null check or copy, so later changes to that list
    // are seen by the presenter.
    instance.datas = datas;
  }

  public static void injectMAdapter(
      UserMeasurePresenter instance, UserMeasureAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectRxErrorHandler(
      UserMeasurePresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
