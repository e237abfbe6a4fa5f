/*
 * Builds FWatchBreathPresenter in two stages. The constructor takes the model and view, then
 * FWatchBreathPresenter_MembersInjector writes the WatchBreath list, the adapter and the
 * RxErrorHandler onto its fields. Every get() queries all five providers, so the presenter is only
 * fully set up once get() returns; its constructor cannot rely on breathInfos, mAdapter or
 * rxErrorHandler. create() turns providers into a factory, and newInstance() makes a presenter
 * with no field step.
 */
package com.velritra.jianao.ccmp.presenter.watch;

import com.velritra.jianao.api.entity.pojo.WatchBreath;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.watch.FWatchBreathContract;
import com.velritra.jianao.ui.adapter.WatchBreathAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FWatchBreathPresenter_Factory implements Factory<FWatchBreathPresenter> {
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<FWatchBreathContract.View> rootViewProvider;

  // Source of the presenter's breathInfos list; sharing between presenters follows this provider's
  // scope, not this factory.
  private final Provider<List<WatchBreath>> breathInfosProvider;

  private final Provider<WatchBreathAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public FWatchBreathPresenter_Factory(Provider<PubContract.Model> modelProvider,
      Provider<FWatchBreathContract.View> rootViewProvider,
      Provider<List<WatchBreath>> breathInfosProvider,
      Provider<WatchBreathAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.breathInfosProvider = breathInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public FWatchBreathPresenter get() {
    // The model and view are fetched and passed to the constructor before any field value is
    // requested.
    FWatchBreathPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Field injections follow construction, in the same order injectMembers uses; each is a
    // separate assignment.
    FWatchBreathPresenter_MembersInjector.injectBreathInfos(instance, breathInfosProvider.get());
    FWatchBreathPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    FWatchBreathPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    // The caller receives a new presenter with all five dependencies drawn from the providers on
    // this call.
    return instance;
  }

  public static FWatchBreathPresenter_Factory create(Provider<PubContract.Model> modelProvider,
      Provider<FWatchBreathContract.View> rootViewProvider,
      Provider<List<WatchBreath>> breathInfosProvider, Provider<WatchBreathAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new FWatchBreathPresenter_Factory(modelProvider, rootViewProvider, breathInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  public static FWatchBreathPresenter newInstance(PubContract.Model model,
      FWatchBreathContract.View rootView) {
    // Skips field injection, so a presenter made only here keeps the constructor's values for its
    // three injected fields.
    return new FWatchBreathPresenter(model, rootView);
  }
}
