package com.velritra.jianao.ccmp.presenter.watch;

import com.velritra.jianao.api.entity.pojo.WatchHeart;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.watch.FWatchHeartContract;
import com.velritra.jianao.ui.adapter.WatchHeartAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import r6.b_2;

import s6.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FWatchHeartPresenter_Factory implements b_2<FWatchHeartPresenter> {
  private final a_2<PubContract.Model> modelProvider;

  private final a_2<FWatchHeartContract.View> rootViewProvider;

  private final a_2<List<WatchHeart>> heartInfosProvider;

  private final a_2<WatchHeartAdapter> mAdapterProvider;

  private final a_2<RxErrorHandler> rxErrorHandlerProvider;

  public FWatchHeartPresenter_Factory(a_2<PubContract.Model> modelProvider,
      a_2<FWatchHeartContract.View> rootViewProvider,
      a_2<List<WatchHeart>> heartInfosProvider, a_2<WatchHeartAdapter> mAdapterProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.heartInfosProvider = heartInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public FWatchHeartPresenter get() {
    // The fields are set only after the constructor returns, so heartInfos, mAdapter and
    // rxErrorHandler are still unset inside the constructor.
    FWatchHeartPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Each provider is read once per get(). Values, null included, are stored as returned.
    FWatchHeartPresenter_MembersInjector.injectHeartInfos(instance, heartInfosProvider.get());
    FWatchHeartPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    FWatchHeartPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static FWatchHeartPresenter_Factory create(a_2<PubContract.Model> modelProvider,
      a_2<FWatchHeartContract.View> rootViewProvider,
      a_2<List<WatchHeart>> heartInfosProvider, a_2<WatchHeartAdapter> mAdapterProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider) {
    return new FWatchHeartPresenter_Factory(modelProvider, rootViewProvider, heartInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  // Skips member injection. Callers must set the three fields themselves before the presenter uses
  // them.
  public static FWatchHeartPresenter newInstance(PubContract.Model model,
      FWatchHeartContract.View rootView) {
    return new FWatchHeartPresenter(model, rootView);
  }
}
