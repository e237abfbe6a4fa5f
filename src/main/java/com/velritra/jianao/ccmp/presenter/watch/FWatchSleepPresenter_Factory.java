/*
 * Builds FWatchSleepPresenter in two stages. The constructor receives the model and view, then
 * FWatchSleepPresenter_MembersInjector sets the WatchSleep list, the adapter and the
 * RxErrorHandler on its fields. Every get() draws from all five providers, and the field step
 * comes after construction, so the constructor sees tempertureInfos, mAdapter and rxErrorHandler
 * unset. create() wraps providers into a factory, and newInstance() builds a presenter without
 * field injection.
 */
package com.velritra.jianao.ccmp.presenter.watch;

import com.velritra.jianao.api.entity.pojo.WatchSleep;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.watch.FWatchSleepContract;
import com.velritra.jianao.ui.adapter.WatchSleepAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FWatchSleepPresenter_Factory implements Factory<FWatchSleepPresenter> {
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<FWatchSleepContract.View> rootViewProvider;

  // Despite the field name, this supplies a List<WatchSleep>, which the presenter stores in its
  // tempertureInfos field.
  private final Provider<List<WatchSleep>> tempertureInfosProvider;

  private final Provider<WatchSleepAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public FWatchSleepPresenter_Factory(Provider<PubContract.Model> modelProvider,
      Provider<FWatchSleepContract.View> rootViewProvider,
      Provider<List<WatchSleep>> tempertureInfosProvider, Provider<WatchSleepAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.tempertureInfosProvider = tempertureInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public FWatchSleepPresenter get() {
    // Constructor arguments are resolved before any injected field value is requested.
    FWatchSleepPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // The three injections are independent assignments, made in the same order as for the other
    // watch presenters.
    FWatchSleepPresenter_MembersInjector.injectTempertureInfos(instance, tempertureInfosProvider.get());
    FWatchSleepPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    FWatchSleepPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    // Each call produces a new presenter with freshly fetched dependencies.
    return instance;
  }

  public static FWatchSleepPresenter_Factory create(Provider<PubContract.Model> modelProvider,
      Provider<FWatchSleepContract.View> rootViewProvider,
      Provider<List<WatchSleep>> tempertureInfosProvider,
      Provider<WatchSleepAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new FWatchSleepPresenter_Factory(modelProvider, rootViewProvider, tempertureInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  public static FWatchSleepPresenter newInstance(PubContract.Model model,
      FWatchSleepContract.View rootView) {
    // Without get()'s field step, the three injected fields keep whatever the constructor left in
    // them.
    return new FWatchSleepPresenter(model, rootView);
  }
}
