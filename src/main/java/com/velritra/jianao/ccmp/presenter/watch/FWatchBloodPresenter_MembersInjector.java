/*
 * Sets the three field-injected dependencies of FWatchBloodPresenter onto an existing instance:
 * the WatchBlood list, the adapter and the RxErrorHandler. injectMembers reads each provider once
 * per call and assigns the result. The static inject methods let FWatchBloodPresenter_Factory set
 * the same fields with values it fetched itself. Fields are written directly, so they must be
 * visible from this package, and a repeated call simply overwrites earlier values.
 */
package com.velritra.jianao.ccmp.presenter.watch;

import com.velritra.jianao.api.entity.pojo.WatchBlood;
import com.velritra.jianao.ui.adapter.WatchBloodAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FWatchBloodPresenter_MembersInjector implements MembersInjector<FWatchBloodPresenter> {
  private final Provider<List<WatchBlood>> tempertureInfosProvider;

  private final Provider<WatchBloodAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public FWatchBloodPresenter_MembersInjector(
      Provider<List<WatchBlood>> tempertureInfosProvider,
      Provider<WatchBloodAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.tempertureInfosProvider = tempertureInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector<FWatchBloodPresenter> create(
      Provider<List<WatchBlood>> tempertureInfosProvider,
      Provider<WatchBloodAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new FWatchBloodPresenter_MembersInjector(tempertureInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(FWatchBloodPresenter instance) {
    // Each call fetches new values, so injecting the same presenter twice replaces its list,
    // adapter and handler with whatever the providers return now.
    injectTempertureInfos(instance, tempertureInfosProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  public static void injectTempertureInfos(FWatchBloodPresenter instance,
      List<WatchBlood> tempertureInfos) {
    // A plain field write with no check; whatever the provider returned, null included, is stored
    // as is.
    instance.tempertureInfos = tempertureInfos;
  }

  public static void injectMAdapter(FWatchBloodPresenter instance, WatchBloodAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectRxErrorHandler(FWatchBloodPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // Shared by injectMembers and the factory's get(), so both paths set the error handler the
    // same way.
    instance.rxErrorHandler = rxErrorHandler;
  }
}
