/*
 * Builds a TargetChoosePresenter from five providers. The model and view go to the constructor,
 * then the list, adapter and error handler are set on the new instance through
 * TargetChoosePresenter_MembersInjector. Each get() call reads every provider once and returns a
 * new presenter; whether the injected objects are shared between presenters depends on the
 * providers.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.TargetChooseContract;
import com.velritra.jianao.ui.adapter.TargetIndexAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TargetChoosePresenter_Factory implements Factory {
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private final Provider datasProvider;

  private final Provider mAdapterProvider;

  private final Provider rxErrorHandlerProvider;

  /**
   * The providers are stored untyped, so a provider of the wrong type shows up only as a
   * ClassCastException inside get().
   */
  public TargetChoosePresenter_Factory(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider datasProvider,
      Provider mAdapterProvider,
      Provider rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.datasProvider = datasProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static TargetChoosePresenter_Factory create(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider datasProvider,
      Provider mAdapterProvider,
      Provider rxErrorHandlerProvider) {
    return new TargetChoosePresenter_Factory(modelProvider, rootViewProvider, datasProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  /**
   * Constructs the presenter with only model and view, leaving the three injected fields null
   * until they are set.
   */
  public static TargetChoosePresenter newInstance(
      PubContract.Model model, TargetChooseContract.View rootView) {
    return new TargetChoosePresenter(model, rootView);
  }

  @Override
  public TargetChoosePresenter get() {
    TargetChoosePresenter instance = newInstance((PubContract.Model) modelProvider.get(), (TargetChooseContract.View) rootViewProvider.get());
    // Field injection follows construction, so these fields are still null while the constructor
    // runs.
    TargetChoosePresenter_MembersInjector.injectDatas(instance, (List) datasProvider.get());
    TargetChoosePresenter_MembersInjector.injectMAdapter(instance, (TargetIndexAdapter) mAdapterProvider.get());
    TargetChoosePresenter_MembersInjector.injectRxErrorHandler(instance, (RxErrorHandler) rxErrorHandlerProvider.get());
    return instance;
  }
}
