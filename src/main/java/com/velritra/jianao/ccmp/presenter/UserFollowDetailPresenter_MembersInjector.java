/*
 * Sets the three @Inject fields of UserFollowDetailPresenter: the temperature list, the adapter
 * and the error handler. injectMembers pulls a fresh value from each provider in that order. The
 * static inject methods each write one field by direct assignment, which works because those
 * fields are package-visible. The factory calls these static methods right after construction.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.ui.adapter.TempertureInfoAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserFollowDetailPresenter_MembersInjector implements MembersInjector<UserFollowDetailPresenter> {
  private final Provider<List<Temperture>> tempertureInfosProvider;

  private final Provider<TempertureInfoAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public UserFollowDetailPresenter_MembersInjector(
      Provider<List<Temperture>> tempertureInfosProvider,
      Provider<TempertureInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.tempertureInfosProvider = tempertureInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector<UserFollowDetailPresenter> create(
      Provider<List<Temperture>> tempertureInfosProvider,
      Provider<TempertureInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new UserFollowDetailPresenter_MembersInjector(tempertureInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(UserFollowDetailPresenter instance) {
    injectTempertureInfos(instance, tempertureInfosProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  // Plain assignment with no check, so a null argument leaves the field null.
  public static void injectTempertureInfos(UserFollowDetailPresenter instance,
      List<Temperture> tempertureInfos) {
    instance.tempertureInfos = tempertureInfos;
  }

  public static void injectMAdapter(UserFollowDetailPresenter instance,
      TempertureInfoAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectRxErrorHandler(UserFollowDetailPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
