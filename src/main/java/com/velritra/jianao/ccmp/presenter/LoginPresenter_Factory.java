/*
 * Creates LoginPresenter for Dagger. get() builds a new presenter from the model and view
 * providers, then sets its three fields through the members injector. Every value is fetched from
 * its provider on each get() call.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.ccmp.contract.LoginContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.ChooseAreaCodeAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory {
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private final Provider rxErrorHandlerProvider;

  private final Provider datasProvider;

  private final Provider mAdapterProvider;

  public LoginPresenter_Factory(Provider modelProvider, Provider rootViewProvider, Provider rxErrorHandlerProvider, Provider datasProvider, Provider mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.datasProvider = datasProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public LoginPresenter get() {
    // The constructor runs first and field injection follows. Because of this order,
    // rxErrorHandler, datas and mAdapter are unset inside the constructor.
    LoginPresenter instance = newInstance((PubContract.Model) modelProvider.get(), (LoginContract.View) rootViewProvider.get());
    LoginPresenter_MembersInjector.injectRxErrorHandler(instance, (RxErrorHandler)rxErrorHandlerProvider.get());
    // datasProvider is asked again on every get(). Whether presenters share one list depends on
    // how that provider is bound.
    LoginPresenter_MembersInjector.injectDatas(instance, (List)datasProvider.get());
    LoginPresenter_MembersInjector.injectMAdapter(instance, (ChooseAreaCodeAdapter)mAdapterProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the five providers in a new factory.
   */
  public static LoginPresenter_Factory create(Provider modelProvider, Provider rootViewProvider, Provider rxErrorHandlerProvider, Provider datasProvider, Provider mAdapterProvider) {
    return new LoginPresenter_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider, datasProvider, mAdapterProvider);
  }

  /**
   * Builds the presenter without injecting its fields. Callers must inject them separately, as
   * get() does.
   */
  public static LoginPresenter newInstance(PubContract.Model model, LoginContract.View rootView) {
    return new LoginPresenter(model, rootView);
  }
}
