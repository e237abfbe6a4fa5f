/*
 * Sets the package-private datas, mAdapter and rxErrorHandler fields of a UserChoosePresenter. It
 * does this either from three stored providers via injectMembers, or through static inject methods
 * that UserChoosePresenter_Factory calls right after building the presenter.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.ui.adapter.UserMeasureAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserChoosePresenter_MembersInjector implements MembersInjector {
  private final Provider datasProvider;

  private final Provider mAdapterProvider;

  private final Provider rxErrorHandlerProvider;

  public UserChoosePresenter_MembersInjector(
      Provider datasProvider,
      Provider mAdapterProvider,
      Provider rxErrorHandlerProvider) {
    this.datasProvider = datasProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector create(
      Provider datasProvider,
      Provider mAdapterProvider,
      Provider rxErrorHandlerProvider) {
    return new UserChoosePresenter_MembersInjector(datasProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  /**
   * This untyped entry point casts and delegates, so passing any object that is not a
   * UserChoosePresenter throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((UserChoosePresenter) instance);
  }

  /**
   * Reads each provider once, in the order list, adapter, error handler, replacing whatever the
   * fields held before.
   */
  public void injectMembers(UserChoosePresenter instance) {
    injectDatas(instance, (List) datasProvider.get());
    injectMAdapter(instance, (UserMeasureAdapter) mAdapterProvider.get());
    injectRxErrorHandler(instance, (RxErrorHandler) rxErrorHandlerProvider.get());
  }

  /**
   * Direct assignment works only because the fields have default access and this class is in the
   * same package as the presenter.
   */
  public static void injectDatas(UserChoosePresenter instance, List<UserMeasurement> datas) {
    instance.datas = datas;
  }

  public static void injectMAdapter(UserChoosePresenter instance,
      UserMeasureAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectRxErrorHandler(UserChoosePresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
