/*
 * Assigns the three field dependencies of an FWatchSportPresenter that already exists.
 * injectMembers asks each provider for one value and passes it to the matching static setter,
 * which stores it in the presenter's field. FWatchSportPresenter_Factory.get() calls the same
 * static setters right after construction, so both paths end in identical assignments. Calling
 * injectMembers again replaces all three fields with fresh provider values.
 */
package com.velritra.jianao.ccmp.presenter.watch;

import com.velritra.jianao.api.entity.pojo.WatchSport;
import com.velritra.jianao.ui.adapter.WatchSportAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FWatchSportPresenter_MembersInjector implements MembersInjector {
  private final Provider sportInfosProvider;

  private final Provider mAdapterProvider;

  private final Provider rxErrorHandlerProvider;

  public FWatchSportPresenter_MembersInjector(
      Provider sportInfosProvider,
      Provider mAdapterProvider,
      Provider rxErrorHandlerProvider) {
    this.sportInfosProvider = sportInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector create(
      Provider sportInfosProvider,
      Provider mAdapterProvider,
      Provider rxErrorHandlerProvider) {
    return new FWatchSportPresenter_MembersInjector(sportInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  public void injectMembers(Object instance) {
    // The MembersInjector interface is used without a type parameter here, so it hands over an
    // Object. Passing anything other than an FWatchSportPresenter throws a ClassCastException on
    // this cast.
    injectMembers((FWatchSportPresenter) instance);
  }

  public void injectMembers(FWatchSportPresenter instance) {
    // Providers are queried at call time, not when this injector is built.
    injectSportInfos(instance, (List) sportInfosProvider.get());
    injectMAdapter(instance, (WatchSportAdapter) mAdapterProvider.get());
    injectRxErrorHandler(instance, (RxErrorHandler) rxErrorHandlerProvider.get());
  }

  public static void injectSportInfos(FWatchSportPresenter instance,
      List<WatchSport> sportInfos) {
    // The reference is stored directly, so the caller and the presenter hold the same list object.
    instance.sportInfos = sportInfos;
  }

  public static void injectMAdapter(FWatchSportPresenter instance, WatchSportAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectRxErrorHandler(FWatchSportPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
