/*
 * Builds a UserChoosePresenter from five providers. Model and view are passed to the constructor,
 * then the list, adapter and error handler are set through UserChoosePresenter_MembersInjector.
 * Each get() call reads every provider once and returns a new presenter; whether the injected
 * objects are shared depends on how the providers are scoped.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.UserChooseContract;
import com.velritra.jianao.ui.adapter.UserMeasureAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserChoosePresenter_Factory implements Factory {
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private final Provider datasProvider;

  private final Provider mAdapterProvider;

  private final Provider rxErrorHandlerProvider;

  /**
   * The providers are untyped, so a wrong type is only detected as a ClassCastException when get()
   * casts its result.
   */
  public UserChoosePresenter_Factory(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider datasProvider,
      Provider mAdapterProvider,
      Provider rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.datasProvider = datasProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static UserChoosePresenter_Factory create(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider datasProvider,
      Provider mAdapterProvider,
      Provider rxErrorHandlerProvider) {
    return new UserChoosePresenter_Factory(modelProvider, rootViewProvider, datasProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  /**
   * Uses only model and view, so the three injected fields stay null until they are set.
   */
  public static UserChoosePresenter newInstance(
      PubContract.Model model, UserChooseContract.View rootView) {
    return new UserChoosePresenter(model, rootView);
  }

  @Override
  public UserChoosePresenter get() {
    UserChoosePresenter instance = newInstance((PubContract.Model) modelProvider.get(), (UserChooseContract.View) rootViewProvider.get());
    // Injection happens after construction, so the constructor cannot rely on these fields.
    UserChoosePresenter_MembersInjector.injectDatas(instance, (List) datasProvider.get());
    UserChoosePresenter_MembersInjector.injectMAdapter(instance, (UserMeasureAdapter) mAdapterProvider.get());
    UserChoosePresenter_MembersInjector.injectRxErrorHandler(instance, (RxErrorHandler) rxErrorHandlerProvider.get());
    return instance;
  }
}
