/*
 * Sets the RxErrorHandler field on an existing FSceneContentPresenter. injectMembers fetches one
 * value from the provider per call and hands it to the static setter, which the factory also calls
 * directly.
 */
package com.velritra.jianao.ccmp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FSceneContentPresenter_MembersInjector implements MembersInjector<FSceneContentPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public FSceneContentPresenter_MembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public void injectMembers(FSceneContentPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  public static MembersInjector<FSceneContentPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new FSceneContentPresenter_MembersInjector(rxErrorHandlerProvider);
  }

  public static void injectRxErrorHandler(FSceneContentPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // Direct field write, which works because the field is package-private and both classes share
    // a package.
    instance.rxErrorHandler = rxErrorHandler;
  }
}
