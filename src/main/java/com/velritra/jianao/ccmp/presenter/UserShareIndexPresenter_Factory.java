/*
 * Produces UserShareIndexPresenter objects for Dagger in two steps: it constructs each one with
 * the model and view, then stores the permission list, adapter and RxErrorHandler into its fields
 * through UserShareIndexPresenter_MembersInjector. Each get call asks every provider once, so a
 * presenter receives whatever instances those providers hand out at that moment. Whether the list
 * or adapter is shared with the screen depends on the providers' scope.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.UserSharePermission;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.UserShareIndexContract;
import com.velritra.jianao.ui.adapter.UserShareIndexAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserShareIndexPresenter_Factory implements Factory<UserShareIndexPresenter> {
  private final Provider<PubContract.Model> modelProvider;
  private final Provider<UserShareIndexContract.View> rootViewProvider;
  private final Provider<List<UserSharePermission>> datasProvider;
  private final Provider<UserShareIndexAdapter> mAdapterProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public UserShareIndexPresenter_Factory(
      Provider<PubContract.Model> modelProvider,
      Provider<UserShareIndexContract.View> rootViewProvider,
      Provider<List<UserSharePermission>> datasProvider,
      Provider<UserShareIndexAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.datasProvider = datasProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public UserShareIndexPresenter get() {
    // Field injection follows construction, so the presenter's constructor and the BasePresenter
    // setup it calls run before datas, mAdapter and rxErrorHandler are set.
    UserShareIndexPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    UserShareIndexPresenter_MembersInjector.injectDatas(instance, datasProvider.get());
    UserShareIndexPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    UserShareIndexPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no presenter is built and no provider is queried until get.
   */
  public static UserShareIndexPresenter_Factory create(
      Provider<PubContract.Model> modelProvider,
      Provider<UserShareIndexContract.View> rootViewProvider,
      Provider<List<UserSharePermission>> datasProvider,
      Provider<UserShareIndexAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new UserShareIndexPresenter_Factory(
        modelProvider, rootViewProvider, datasProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  /**
   * Returns a presenter whose injected fields are still null; callers that skip get must fill them
   * before calling any request method.
   */
  public static UserShareIndexPresenter newInstance(
      PubContract.Model model, UserShareIndexContract.View rootView) {
    return new UserShareIndexPresenter(model, rootView);
  }
}
