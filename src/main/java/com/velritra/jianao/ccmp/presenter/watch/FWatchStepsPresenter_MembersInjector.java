/*
 * Assigns the three field dependencies of an FWatchStepsPresenter that already exists.
 * injectMembers takes one value from each provider and passes it to the static setters, which
 * store it in the presenter's fields. FWatchStepsPresenter_Factory.get() uses these same setters
 * after construction, so both paths produce the same field values. A repeated injectMembers call
 * overwrites all three fields with new provider values.
 */
package com.velritra.jianao.ccmp.presenter.watch;

import com.velritra.jianao.api.entity.pojo.WatchSteps;
import com.velritra.jianao.ui.adapter.WatchStepsAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FWatchStepsPresenter_MembersInjector implements MembersInjector {
  private final Provider tempertureInfosProvider;

  private final Provider mAdapterProvider;

  private final Provider rxErrorHandlerProvider;

  public FWatchStepsPresenter_MembersInjector(
      Provider tempertureInfosProvider,
      Provider mAdapterProvider,
      Provider rxErrorHandlerProvider) {
    this.tempertureInfosProvider = tempertureInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector create(
      Provider tempertureInfosProvider,
      Provider mAdapterProvider,
      Provider rxErrorHandlerProvider) {
    return new FWatchStepsPresenter_MembersInjector(tempertureInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  public void injectMembers(Object instance) {
    // The MembersInjector interface is used without a type parameter here, so an Object arrives.
    // Anything other than an FWatchStepsPresenter throws a ClassCastException on this cast.
    injectMembers((FWatchStepsPresenter) instance);
  }

  public void injectMembers(FWatchStepsPresenter instance) {
    // Each provider is asked for its value at this moment, not when this injector is created.
    injectTempertureInfos(instance, (List) tempertureInfosProvider.get());
    injectMAdapter(instance, (WatchStepsAdapter) mAdapterProvider.get());
    injectRxErrorHandler(instance, (RxErrorHandler) rxErrorHandlerProvider.get());
  }

  public static void injectTempertureInfos(FWatchStepsPresenter instance,
      List<WatchSteps> tempertureInfos) {
    // The list reference is stored directly, so changes made through either holder are visible to
    // both.
    instance.tempertureInfos = tempertureInfos;
  }

  public static void injectMAdapter(FWatchStepsPresenter instance, WatchStepsAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectRxErrorHandler(FWatchStepsPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
