/*
 * Sets the package-private datas, mAdapter and rxErrorHandler fields of a TargetChoosePresenter.
 * It does this either from three stored providers via injectMembers, or through the static inject
 * methods that TargetChoosePresenter_Factory calls right after construction.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.Index;
import com.velritra.jianao.ui.adapter.TargetIndexAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TargetChoosePresenter_MembersInjector implements MembersInjector {
  private final Provider datasProvider;

  private final Provider mAdapterProvider;

  private final Provider rxErrorHandlerProvider;

  public TargetChoosePresenter_MembersInjector(
      Provider datasProvider,
      Provider mAdapterProvider,
      Provider rxErrorHandlerProvider) {
    this.datasProvider = datasProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector create(
      Provider datasProvider,
      Provider mAdapterProvider,
      Provider rxErrorHandlerProvider) {
    return new TargetChoosePresenter_MembersInjector(datasProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  /**
   * This untyped entry point casts and delegates to the typed one, so any object that is not a
   * TargetChoosePresenter throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((TargetChoosePresenter) instance);
  }

  /**
   * Reads each provider once, in the order list, adapter, error handler, and overwrites whatever
   * the fields held before.
   */
  public void injectMembers(TargetChoosePresenter instance) {
    injectDatas(instance, (List) datasProvider.get());
    injectMAdapter(instance, (TargetIndexAdapter) mAdapterProvider.get());
    injectRxErrorHandler(instance, (RxErrorHandler) rxErrorHandlerProvider.get());
  }

  /**
   * These static setters can write the fields directly only because the fields have default access
   * and this class is in the presenter's package.
   */
  public static void injectDatas(TargetChoosePresenter instance, List<Index> datas) {
    instance.datas = datas;
  }

  public static void injectMAdapter(TargetChoosePresenter instance,
      TargetIndexAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectRxErrorHandler(TargetChoosePresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
