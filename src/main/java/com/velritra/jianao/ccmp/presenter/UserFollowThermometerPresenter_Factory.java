/*
 * Builds a UserFollowThermometerPresenter for dependency injection. get() first calls the
 * two-argument constructor and then fills tempertureInfos, mAdapter and rxErrorHandler through the
 * members injector's static methods. A new presenter is created on every call, and each provider
 * is asked once per call.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.UserFollowThermometerContract;
import com.velritra.jianao.ui.adapter.ThermometerInfoAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFollowThermometerPresenter_Factory implements Factory<UserFollowThermometerPresenter> {
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<UserFollowThermometerContract.View> rootViewProvider;

  private final Provider<List<Temperture>> tempertureInfosProvider;

  private final Provider<ThermometerInfoAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public UserFollowThermometerPresenter_Factory(Provider<PubContract.Model> modelProvider,
      Provider<UserFollowThermometerContract.View> rootViewProvider,
      Provider<List<Temperture>> tempertureInfosProvider,
      Provider<ThermometerInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.tempertureInfosProvider = tempertureInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public UserFollowThermometerPresenter get() {
    // The constructor takes only the model and the view; the remaining dependencies are
    // field-injected afterwards, so the presenter is incomplete until get() returns.
    UserFollowThermometerPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Fields are assigned in a fixed order: the entry list, then the adapter, then the error
    // handler.
    UserFollowThermometerPresenter_MembersInjector.injectTempertureInfos(instance, tempertureInfosProvider.get());
    UserFollowThermometerPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    UserFollowThermometerPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Only wraps the five providers; no provider is called until get().
   */
  public static UserFollowThermometerPresenter_Factory create(
      Provider<PubContract.Model> modelProvider,
      Provider<UserFollowThermometerContract.View> rootViewProvider,
      Provider<List<Temperture>> tempertureInfosProvider,
      Provider<ThermometerInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new UserFollowThermometerPresenter_Factory(modelProvider, rootViewProvider, tempertureInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  /**
   * Builds a presenter with no injected fields, so its list, adapter and error handler stay null
   * unless they are set afterwards.
   */
  public static UserFollowThermometerPresenter newInstance(PubContract.Model model,
      UserFollowThermometerContract.View rootView) {
    return new UserFollowThermometerPresenter(model, rootView);
  }
}
