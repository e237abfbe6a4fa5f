/*
 * A Dagger MembersInjector that fills the three package-private presenter fields infos, mAdapter
 * and rxErrorHandler. injectMembers gets one value from each provider and assigns it. The static
 * inject methods let UserFollowBloodPresenter_Factory set each field directly on an instance it
 * has just built.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.BloodInfo;
import com.velritra.jianao.ui.adapter.BloodInfoAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFollowBloodPresenter_MembersInjector implements MembersInjector<UserFollowBloodPresenter> {
  private final Provider<List<BloodInfo>> infosProvider;

  private final Provider<BloodInfoAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public UserFollowBloodPresenter_MembersInjector(Provider<List<BloodInfo>> infosProvider,
      Provider<BloodInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.infosProvider = infosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector<UserFollowBloodPresenter> create(
      Provider<List<BloodInfo>> infosProvider,
      Provider<BloodInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new UserFollowBloodPresenter_MembersInjector(infosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(UserFollowBloodPresenter instance) {
    // Assigns the list, then the adapter, then the error handler, each taken from its provider
    // once per call.
    injectInfos(instance, infosProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  /**
   * Assigns the given list reference as it is, null included, so the presenter and whoever else
   * holds this list work on the same object.
   */
  public static void injectInfos(UserFollowBloodPresenter instance, List<BloodInfo> infos) {
    instance.infos = infos;
  }

  public static void injectMAdapter(UserFollowBloodPresenter instance, BloodInfoAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectRxErrorHandler(UserFollowBloodPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
