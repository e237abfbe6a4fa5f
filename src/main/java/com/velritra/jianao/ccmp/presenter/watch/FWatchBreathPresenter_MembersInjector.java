/*
 * Writes the three field-injected dependencies of FWatchBreathPresenter onto an instance that
 * already exists. injectMembers reads each provider once per call and assigns the result.
 * FWatchBreathPresenter_Factory calls the static inject methods directly with values it fetched
 * itself. Since the fields are set directly they need package visibility, and calling again just
 * overwrites what was there.
 */
package com.velritra.jianao.ccmp.presenter.watch;

import com.velritra.jianao.api.entity.pojo.WatchBreath;
import com.velritra.jianao.ui.adapter.WatchBreathAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FWatchBreathPresenter_MembersInjector implements MembersInjector<FWatchBreathPresenter> {
  private final Provider<List<WatchBreath>> breathInfosProvider;

  private final Provider<WatchBreathAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public FWatchBreathPresenter_MembersInjector(Provider<List<WatchBreath>> breathInfosProvider,
      Provider<WatchBreathAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.breathInfosProvider = breathInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector<FWatchBreathPresenter> create(
      Provider<List<WatchBreath>> breathInfosProvider, Provider<WatchBreathAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new FWatchBreathPresenter_MembersInjector(breathInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(FWatchBreathPresenter instance) {
    // Provider values are read at injection time, so a second injection can swap in a different
    // list, adapter or handler.
    injectBreathInfos(instance, breathInfosProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  public static void injectBreathInfos(FWatchBreathPresenter instance,
      List<WatchBreath> breathInfos) {
    // Stores the reference it is given without copying or checking it; null passes through
    // unchanged.
    instance.breathInfos = breathInfos;
  }

  public static void injectMAdapter(FWatchBreathPresenter instance, WatchBreathAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectRxErrorHandler(FWatchBreathPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // Used by both injectMembers and the factory, keeping the two paths identical for the error
    // handler.
    instance.rxErrorHandler = rxErrorHandler;
  }
}
