package com.velritra.jianao.ccmp.presenter.watch;

import com.velritra.jianao.api.entity.pojo.WatchHeart;
import com.velritra.jianao.ui.adapter.WatchHeartAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import q6.b_2;

import s6.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FWatchHeartPresenter_MembersInjector implements b_2<FWatchHeartPresenter> {
  private final a_2<List<WatchHeart>> heartInfosProvider;

  private final a_2<WatchHeartAdapter> mAdapterProvider;

  private final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public FWatchHeartPresenter_MembersInjector(a_2<List<WatchHeart>> heartInfosProvider,
      a_2<WatchHeartAdapter> mAdapterProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider) {
    this.heartInfosProvider = heartInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  // Each call returns a new injector.
  public static b_2<FWatchHeartPresenter> create(
      a_2<List<WatchHeart>> heartInfosProvider, a_2<WatchHeartAdapter> mAdapterProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider) {
    return new FWatchHeartPresenter_MembersInjector(heartInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(FWatchHeartPresenter instance) {
    // Same order as the factory's get(): list, adapter, then error handler.
    injectHeartInfos(instance, heartInfosProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  // Writes the field directly, so the field must stay visible to this package in
  // FWatchHeartPresenter. No null check is made.
  public static void injectHeartInfos(FWatchHeartPresenter instance, List<WatchHeart> heartInfos) {
    instance.heartInfos = heartInfos;
  }

  public static void injectMAdapter(FWatchHeartPresenter instance, WatchHeartAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectRxErrorHandler(FWatchHeartPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
