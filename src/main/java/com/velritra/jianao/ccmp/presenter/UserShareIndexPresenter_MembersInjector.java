/*
 * Supplies the field dependencies of a UserShareIndexPresenter that already exists. injectMembers
 * draws the permission list, adapter and error handler from its providers and passes each to a
 * static setter that writes the presenter's package-visible field. The factory uses the same
 * setters right after construction, which keeps both injection paths identical.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.UserSharePermission;
import com.velritra.jianao.ui.adapter.UserShareIndexAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserShareIndexPresenter_MembersInjector implements MembersInjector<UserShareIndexPresenter> {
  private final Provider<List<UserSharePermission>> datasProvider;
  private final Provider<UserShareIndexAdapter> mAdapterProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public UserShareIndexPresenter_MembersInjector(
      Provider<List<UserSharePermission>> datasProvider,
      Provider<UserShareIndexAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.datasProvider = datasProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector<UserShareIndexPresenter> create(
      Provider<List<UserSharePermission>> datasProvider,
      Provider<UserShareIndexAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new UserShareIndexPresenter_MembersInjector(
        datasProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(UserShareIndexPresenter instance) {
    // The order of the three assignments does not matter here, since each setter writes one field
    // and calls nothing on the presenter.
    injectDatas(instance, datasProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  public static void injectDatas(
      UserShareIndexPresenter instance, List<UserSharePermission> datas) {
    // Stores the caller's list reference directly, so the presenter and any other holder of that
    // list see the same contents as getDatas clears and appends to it.
    instance.datas = datas;
  }

  public static void injectMAdapter(
      UserShareIndexPresenter instance, UserShareIndexAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectRxErrorHandler(
      UserShareIndexPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
