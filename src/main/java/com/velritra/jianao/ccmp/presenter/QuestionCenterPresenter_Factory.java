/*
 * Builds QuestionCenterPresenter objects for the injection graph. get() constructs the presenter
 * from the model and view providers, then sets its error handler, list and adapter through the
 * static setters of QuestionCenterPresenter_MembersInjector. create() bundles the five providers
 * into a factory, and newInstance() is the constructor call that get() relies on.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.H5Resp;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.QuestionCenterContract;
import com.velritra.jianao.ui.adapter.QuestionAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class QuestionCenterPresenter_Factory implements Factory<QuestionCenterPresenter> {
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<QuestionCenterContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<List<H5Resp>> datasProvider;

  private final Provider<QuestionAdapter> mAdapterProvider;

  public QuestionCenterPresenter_Factory(
      Provider<PubContract.Model> modelProvider,
      Provider<QuestionCenterContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<List<H5Resp>> datasProvider,
      Provider<QuestionAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.datasProvider = datasProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public QuestionCenterPresenter get() {
    // The model and view go through the constructor. The remaining three values are written
    // afterwards, so they are null during construction.
    QuestionCenterPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    // The error handler is set first here, but each setter writes a separate field, so the order
    // of these three calls has no effect on the result.
    QuestionCenterPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    QuestionCenterPresenter_MembersInjector.injectDatas(instance, datasProvider.get());
    QuestionCenterPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static QuestionCenterPresenter_Factory create(
      Provider<PubContract.Model> modelProvider,
      Provider<QuestionCenterContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<List<H5Resp>> datasProvider,
      Provider<QuestionAdapter> mAdapterProvider) {
    return new QuestionCenterPresenter_Factory(
        modelProvider, rootViewProvider, rxErrorHandlerProvider, datasProvider, mAdapterProvider);
  }


  /**
   * This returns a presenter without its fields; calling getH5Urls() on it before injection would
   * dereference a null datas or adapter.
   */
  public static QuestionCenterPresenter newInstance(PubContract.Model model, QuestionCenterContract.View rootView) {
    return new QuestionCenterPresenter(model,rootView);
  }
}
