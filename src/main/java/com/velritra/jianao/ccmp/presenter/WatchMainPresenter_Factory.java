/*
 * Builds WatchMainPresenter for Dagger. Each get() pulls a model and a view from the two providers
 * and passes them to the constructor. Whether callers share one presenter depends on the scope
 * wrapped around this factory, not on the factory itself. create() wires a factory from providers,
 * and newInstance() builds a presenter from values already in hand.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.WatchMainContract;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WatchMainPresenter_Factory implements Factory<WatchMainPresenter> {
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<WatchMainContract.View> rootViewProvider;

  public WatchMainPresenter_Factory(Provider<PubContract.Model> modelProvider,
      Provider<WatchMainContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public WatchMainPresenter get() {
    // The providers are read on each call, not when the factory is built, so every get() reflects
    // their current bindings.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static WatchMainPresenter_Factory create(Provider<PubContract.Model> modelProvider,
      Provider<WatchMainContract.View> rootViewProvider) {
    return new WatchMainPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static WatchMainPresenter newInstance(PubContract.Model model,
      WatchMainContract.View rootView) {
    // Field injection is not involved; the presenter needs only its constructor arguments.
    return new WatchMainPresenter(model, rootView);
  }
}
