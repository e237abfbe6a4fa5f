/*
 * Writes the list, adapter and error handler into an existing VentilatorPresenter. injectMembers
 * fetches one value per provider and hands each to its static setter, which assigns the
 * presenter's field directly. VentilatorPresenter_Factory.get calls the same setters after
 * construction, so a presenter built either way ends up with identical fields.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.Ventilator;
import com.velritra.jianao.ui.adapter.VentilatorAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VentilatorPresenter_MembersInjector implements MembersInjector<VentilatorPresenter> {
  private final Provider<List<Ventilator>> breathInfosProvider;
  private final Provider<VentilatorAdapter> mAdapterProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public VentilatorPresenter_MembersInjector(
      Provider<List<Ventilator>> breathInfosProvider,
      Provider<VentilatorAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.breathInfosProvider = breathInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector<VentilatorPresenter> create(
      Provider<List<Ventilator>> breathInfosProvider,
      Provider<VentilatorAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new VentilatorPresenter_MembersInjector(
        breathInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(VentilatorPresenter instance) {
    // Calling injectMembers again replaces all three fields with whatever the providers return at
    // that time.
    injectBreathInfos(instance, breathInfosProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  public static void injectBreathInfos(
      VentilatorPresenter instance, List<Ventilator> breathInfos) {
    // The Ventilator list is kept by reference under the field name breathInfos; no copy or null
    // check is made.
    instance.breathInfos = breathInfos;
  }

  public static void injectMAdapter(
      VentilatorPresenter instance, VentilatorAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectRxErrorHandler(
      VentilatorPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
