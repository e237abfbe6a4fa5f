package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.WatchMainContract;

import r6.b_2;

import s6.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WatchMainPresenter_Factory implements b_2<WatchMainPresenter> {
  private final a_2<PubContract.Model> modelProvider;

  private final a_2<WatchMainContract.View> rootViewProvider;

  public WatchMainPresenter_Factory(a_2<PubContract.Model> modelProvider,
      a_2<WatchMainContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public WatchMainPresenter get() {
    // Both providers are read at call time, so each presenter gets whatever they return at that
    // moment.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static WatchMainPresenter_Factory create(a_2<PubContract.Model> modelProvider,
      a_2<WatchMainContract.View> rootViewProvider) {
    return new WatchMainPresenter_Factory(modelProvider, rootViewProvider);
  }

  // A plain constructor call with values that are already resolved.
  public static WatchMainPresenter newInstance(PubContract.Model model,
      WatchMainContract.View rootView) {
    return new WatchMainPresenter(model, rootView);
  }
}
