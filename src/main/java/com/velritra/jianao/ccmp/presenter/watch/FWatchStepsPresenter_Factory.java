/*
 * Builds FWatchStepsPresenter objects on demand. The constructor and create() only store the five
 * providers, and no provider is queried before get(). get() builds the presenter from the model
 * and view through newInstance. It then fills tempertureInfos, the adapter and the error handler
 * through the static setters of FWatchStepsPresenter_MembersInjector. Every get() queries all
 * providers again, so sharing of the list or adapter between presenters depends on those
 * providers.
 */
package com.velritra.jianao.ccmp.presenter.watch;

import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.watch.FWatchStepsContract;
import com.velritra.jianao.ui.adapter.WatchStepsAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FWatchStepsPresenter_Factory implements Factory {
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private final Provider tempertureInfosProvider;

  private final Provider mAdapterProvider;

  private final Provider rxErrorHandlerProvider;

  public FWatchStepsPresenter_Factory(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider tempertureInfosProvider,
      Provider mAdapterProvider,
      Provider rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.tempertureInfosProvider = tempertureInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public FWatchStepsPresenter get() {
    // The presenter must be constructed before the setters can write its fields, so newInstance
    // runs first.
    FWatchStepsPresenter instance = newInstance((PubContract.Model) modelProvider.get(),
        (FWatchStepsContract.View) rootViewProvider.get());
    // The three setters write separate fields, so their order does not affect the result. The
    // casts are unchecked, and a provider of the wrong type fails here with a ClassCastException.
    FWatchStepsPresenter_MembersInjector.injectTempertureInfos(instance, (List) tempertureInfosProvider.get());
    FWatchStepsPresenter_MembersInjector.injectMAdapter(instance, (WatchStepsAdapter) mAdapterProvider.get());
    FWatchStepsPresenter_MembersInjector.injectRxErrorHandler(instance,
        (RxErrorHandler) rxErrorHandlerProvider.get());
    return instance;
  }

  public static FWatchStepsPresenter_Factory create(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider tempertureInfosProvider,
      Provider mAdapterProvider,
      Provider rxErrorHandlerProvider) {
    return new FWatchStepsPresenter_Factory(modelProvider, rootViewProvider, tempertureInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  /**
   * Only the constructor runs here. tempertureInfos, mAdapter and rxErrorHandler are left for the
   * caller to assign, as get() does.
   */
  public static FWatchStepsPresenter newInstance(PubContract.Model model,
      FWatchStepsContract.View rootView) {
    return new FWatchStepsPresenter(model, rootView);
  }
}
