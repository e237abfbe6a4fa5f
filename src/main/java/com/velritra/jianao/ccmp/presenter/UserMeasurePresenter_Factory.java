/*
 * Builds UserMeasurePresenter instances for Dagger in two steps: the model and view go to the
 * constructor, then the data list, adapter and RxErrorHandler are written into the new object
 * through UserMeasurePresenter_MembersInjector's static setters. The five providers are stored by
 * create or the constructor, and each get call asks every provider for one value. Whether two
 * presenters share a list or adapter therefore depends on how those providers are scoped.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.UserMeasureContract;
import com.velritra.jianao.ui.adapter.UserMeasureAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserMeasurePresenter_Factory implements Factory<UserMeasurePresenter> {
  private final Provider<PubContract.Model> modelProvider;
  private final Provider<UserMeasureContract.View> rootViewProvider;
  private final Provider<List<UserMeasurement>> datasProvider;
  private final Provider<UserMeasureAdapter> mAdapterProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public UserMeasurePresenter_Factory(
      Provider<PubContract.Model> modelProvider,
      Provider<UserMeasureContract.View> rootViewProvider,
      Provider<List<UserMeasurement>> datasProvider,
      Provider<UserMeasureAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.datasProvider = datasProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public UserMeasurePresenter get() {
    // Constructor arguments come first and the three field injections follow, so those fields are
    // still unset while the presenter's constructor runs.
    UserMeasurePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    UserMeasurePresenter_MembersInjector.injectDatas(instance, datasProvider.get());
    UserMeasurePresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    UserMeasurePresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Static entry point used in place of the constructor; it only wraps the providers and fetches
   * nothing until get is called.
   */
  public static UserMeasurePresenter_Factory create(
      Provider<PubContract.Model> modelProvider,
      Provider<UserMeasureContract.View> rootViewProvider,
      Provider<List<UserMeasurement>> datasProvider,
      Provider<UserMeasureAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new UserMeasurePresenter_Factory(
        modelProvider, rootViewProvider, datasProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  /**
   * Creates the presenter without its injected fields; a caller using this directly must set
   * datas, mAdapter and rxErrorHandler itself.
   */
  public static UserMeasurePresenter newInstance(
      PubContract.Model model, UserMeasureContract.View rootView) {
    return new UserMeasurePresenter(model, rootView);
  }
}
