/*
 * Builds PurchaseRecordPresenter objects for the injection graph. get() constructs the presenter
 * from the model and view providers, then sets its record list, adapter and error handler through
 * the static setters of PurchaseRecordPresenter_MembersInjector. create() bundles the five
 * providers into a factory, and newInstance() is the plain constructor call used by get().
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.PurchaseRecord;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.PurchaseRecordContract;
import com.velritra.jianao.ui.adapter.PurchaseRecordAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PurchaseRecordPresenter_Factory implements Factory<PurchaseRecordPresenter> {
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<PurchaseRecordContract.View> rootViewProvider;

  private final Provider<List<PurchaseRecord>> datasProvider;

  private final Provider<PurchaseRecordAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public PurchaseRecordPresenter_Factory(
      Provider<PubContract.Model> modelProvider,
      Provider<PurchaseRecordContract.View> rootViewProvider,
      Provider<List<PurchaseRecord>> datasProvider,
      Provider<PurchaseRecordAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.datasProvider = datasProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public PurchaseRecordPresenter get() {
    // Constructor injection runs before field injection, so the constructor cannot touch datas,
    // mAdapter or rxErrorHandler.
    PurchaseRecordPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    // The list injected here is the same object the presenter later clears and appends to, and the
    // adapter is notified about it. The list and the adapter therefore need to be bound so that
    // they refer to the same data.
    PurchaseRecordPresenter_MembersInjector.injectDatas(instance, datasProvider.get());
    PurchaseRecordPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    PurchaseRecordPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static PurchaseRecordPresenter_Factory create(
      Provider<PubContract.Model> modelProvider,
      Provider<PurchaseRecordContract.View> rootViewProvider,
      Provider<List<PurchaseRecord>> datasProvider,
      Provider<PurchaseRecordAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new PurchaseRecordPresenter_Factory(
        modelProvider, rootViewProvider, datasProvider, mAdapterProvider, rxErrorHandlerProvider);
  }


  /**
   * This creates the presenter without its fields; callers that use it directly must run the
   * injector setters before calling getDatas().
   */
  public static PurchaseRecordPresenter newInstance(PubContract.Model model, PurchaseRecordContract.View rootView) {
    return new PurchaseRecordPresenter(model,rootView);
  }
}
