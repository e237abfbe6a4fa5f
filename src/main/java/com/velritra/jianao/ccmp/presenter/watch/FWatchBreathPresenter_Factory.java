package com.velritra.jianao.ccmp.presenter.watch;

import com.velritra.jianao.api.entity.pojo.WatchBreath;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.watch.FWatchBreathContract;
import com.velritra.jianao.ui.adapter.WatchBreathAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import r6.b_2;

import s6.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FWatchBreathPresenter_Factory implements b_2<FWatchBreathPresenter> {
  private final a_2<PubContract.Model> modelProvider;

  private final a_2<FWatchBreathContract.View> rootViewProvider;

  private final a_2<List<WatchBreath>> breathInfosProvider;

  private final a_2<WatchBreathAdapter> mAdapterProvider;

  private final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public FWatchBreathPresenter_Factory(a_2<PubContract.Model> modelProvider,
      a_2<FWatchBreathContract.View> rootViewProvider,
      a_2<List<WatchBreath>> breathInfosProvider,
      a_2<WatchBreathAdapter> mAdapterProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.breathInfosProvider = breathInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public FWatchBreathPresenter get() {
    // The fields are set only after the constructor returns, so breathInfos, mAdapter and
    // rxErrorHandler are still unset inside the constructor.
    FWatchBreathPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Each provider is read once per get(). Values, null included, are stored exactly as returned.
    FWatchBreathPresenter_MembersInjector.injectBreathInfos(instance, breathInfosProvider.get());
    FWatchBreathPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    FWatchBreathPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static FWatchBreathPresenter_Factory create(a_2<PubContract.Model> modelProvider,
      a_2<FWatchBreathContract.View> rootViewProvider,
      a_2<List<WatchBreath>> breathInfosProvider, a_2<WatchBreathAdapter> mAdapterProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider) {
    return new FWatchBreathPresenter_Factory(modelProvider, rootViewProvider, breathInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  // Skips member injection. Callers must set the three fields themselves before the presenter uses
  // them.
  public static FWatchBreathPresenter newInstance(PubContract.Model model,
      FWatchBreathContract.View rootView) {
    return new FWatchBreathPresenter(model, rootView);
  }
}
