/*
 * Dagger factory for FHomeMyPresenter: get takes the model and view from their providers and
 * builds a new presenter on each call. Unlike the health presenter's factory, it has no members
 * injection step, since this presenter has no injected fields.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.ccmp.contract.FHomeMyContract;
import com.velritra.jianao.ccmp.contract.PubContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FHomeMyPresenter_Factory implements Factory<FHomeMyPresenter> {
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<FHomeMyContract.View> rootViewProvider;

  public FHomeMyPresenter_Factory(
      Provider<PubContract.Model> modelProvider,
      Provider<FHomeMyContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  public static FHomeMyPresenter_Factory create(
      Provider<PubContract.Model> modelProvider,
      Provider<FHomeMyContract.View> rootViewProvider) {
    return new FHomeMyPresenter_Factory(modelProvider, rootViewProvider);
  }

  /**
   * The presenter returned here is complete, because nothing else needs injecting.
   */
  public static FHomeMyPresenter newInstance(PubContract.Model model, FHomeMyContract.View rootView) {
    return new FHomeMyPresenter(model, rootView);
  }

  @Override
  public FHomeMyPresenter get() {
    // Providers are read in constructor order, model first and then view.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }
}
