/*
 * Builds FWatchOxygenPresenter in two stages. The constructor receives the model and view, then
 * FWatchOxygenPresenter_MembersInjector writes the WatchOxygen list, the adapter and the
 * RxErrorHandler into its fields. All five providers are queried on every get(), and the field
 * step runs after construction, so the constructor cannot rely on oxygenInfos, mAdapter or
 * rxErrorHandler. create() builds a factory from providers, and newInstance() builds a presenter
 * without the field step.
 */
package com.velritra.jianao.ccmp.presenter.watch;

import com.velritra.jianao.api.entity.pojo.WatchOxygen;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.watch.FWatchOxygenContract;
import com.velritra.jianao.ui.adapter.WatchOxygenAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FWatchOxygenPresenter_Factory implements Factory<FWatchOxygenPresenter> {
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<FWatchOxygenContract.View> rootViewProvider;

  // Source of the presenter's oxygenInfos list; whether presenters share it depends on this
  // provider, not on this factory.
  private final Provider<List<WatchOxygen>> oxygenInfosProvider;

  private final Provider<WatchOxygenAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public FWatchOxygenPresenter_Factory(Provider<PubContract.Model> modelProvider,
      Provider<FWatchOxygenContract.View> rootViewProvider,
      Provider<List<WatchOxygen>> oxygenInfosProvider,
      Provider<WatchOxygenAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.oxygenInfosProvider = oxygenInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public FWatchOxygenPresenter get() {
    // The model and view are resolved and the constructor runs before any field provider is asked.
    FWatchOxygenPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Same order as injectMembers; the three field writes are independent of one another.
    FWatchOxygenPresenter_MembersInjector.injectOxygenInfos(instance, oxygenInfosProvider.get());
    FWatchOxygenPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    FWatchOxygenPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    // Each get() returns a new presenter with dependencies fetched during this call.
    return instance;
  }

  public static FWatchOxygenPresenter_Factory create(Provider<PubContract.Model> modelProvider,
      Provider<FWatchOxygenContract.View> rootViewProvider,
      Provider<List<WatchOxygen>> oxygenInfosProvider,
      Provider<WatchOxygenAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new FWatchOxygenPresenter_Factory(modelProvider, rootViewProvider, oxygenInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  public static FWatchOxygenPresenter newInstance(PubContract.Model model,
      FWatchOxygenContract.View rootView) {
    // Used alone, this leaves oxygenInfos, mAdapter and rxErrorHandler as the constructor set
    // them.
    return new FWatchOxygenPresenter(model, rootView);
  }
}
