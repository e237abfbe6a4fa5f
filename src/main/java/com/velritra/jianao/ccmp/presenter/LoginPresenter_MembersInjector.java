/*
 * Fills LoginPresenter's three package-private fields from providers. The static inject methods
 * are the only code here that writes those fields, and the factory calls them directly after
 * construction.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities;
import com.velritra.jianao.ui.adapter.ChooseAreaCodeAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider rxErrorHandlerProvider;

  private final Provider datasProvider;

  private final Provider mAdapterProvider;

  public LoginPresenter_MembersInjector(Provider rxErrorHandlerProvider, Provider datasProvider, Provider mAdapterProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.datasProvider = datasProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector create(Provider rxErrorHandlerProvider, Provider datasProvider, Provider mAdapterProvider) {
    return new LoginPresenter_MembersInjector(rxErrorHandlerProvider, datasProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // Each field gets a fresh provider.get() per call. The error handler is set first, then the
    // list, then the adapter.
    injectRxErrorHandler(instance, (RxErrorHandler)rxErrorHandlerProvider.get());
    injectDatas(instance, (List)datasProvider.get());
    injectMAdapter(instance, (ChooseAreaCodeAdapter)mAdapterProvider.get());
  }

  public static void injectRxErrorHandler(LoginPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  /**
   * The assigned list becomes the area-code cache that getSmsAreaCode checks and appends to.
   */
  public static void injectDatas(LoginPresenter instance, List<PhoneAreaCodeEntities> datas) {
    instance.datas = datas;
  }

  public static void injectMAdapter(LoginPresenter instance, ChooseAreaCodeAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
