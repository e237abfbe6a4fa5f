/*
 * Fills the three package-private fields of UserFollowThermometerPresenter that the constructor
 * does not set. injectMembers asks each provider once and assigns the results directly. The static
 * inject methods are also called by the presenter factory, so both paths set the same fields in
 * the same order.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.ui.adapter.ThermometerInfoAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFollowThermometerPresenter_MembersInjector implements MembersInjector<UserFollowThermometerPresenter> {
  private final Provider<List<Temperture>> tempertureInfosProvider;

  private final Provider<ThermometerInfoAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public UserFollowThermometerPresenter_MembersInjector(
      Provider<List<Temperture>> tempertureInfosProvider,
      Provider<ThermometerInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.tempertureInfosProvider = tempertureInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector<UserFollowThermometerPresenter> create(
      Provider<List<Temperture>> tempertureInfosProvider,
      Provider<ThermometerInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new UserFollowThermometerPresenter_MembersInjector(tempertureInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(UserFollowThermometerPresenter instance) {
    injectTempertureInfos(instance, tempertureInfosProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  /**
   * Direct field assignment; it works because the injector is in the presenter's package and the
   * field is package-private.
   */
  public static void injectTempertureInfos(UserFollowThermometerPresenter instance,
      List<Temperture> tempertureInfos) {
    instance.tempertureInfos = tempertureInfos;
  }

  public static void injectMAdapter(UserFollowThermometerPresenter instance,
      ThermometerInfoAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectRxErrorHandler(UserFollowThermometerPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
