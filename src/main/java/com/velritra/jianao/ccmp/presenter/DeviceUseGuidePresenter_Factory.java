/*
 * Lets Dagger build DeviceUseGuidePresenter from two providers: get() reads a model and a view and
 * passes them to newInstance, which calls the constructor. No fields are set after construction,
 * unlike the factories here that also inject lists and adapters.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.ccmp.contract.DeviceUseGuideContract;
import com.velritra.jianao.ccmp.contract.PubContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceUseGuidePresenter_Factory implements Factory<DeviceUseGuidePresenter> {
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<DeviceUseGuideContract.View> rootViewProvider;

  public DeviceUseGuidePresenter_Factory(Provider<PubContract.Model> modelProvider,
      Provider<DeviceUseGuideContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public DeviceUseGuidePresenter get() {
    // The model is read before the view, and every call yields a new presenter.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  /**
   * Stores the providers without calling them.
   */
  public static DeviceUseGuidePresenter_Factory create(Provider<PubContract.Model> modelProvider,
      Provider<DeviceUseGuideContract.View> rootViewProvider) {
    return new DeviceUseGuidePresenter_Factory(modelProvider, rootViewProvider);
  }

  public static DeviceUseGuidePresenter newInstance(PubContract.Model model,
      DeviceUseGuideContract.View rootView) {
    return new DeviceUseGuidePresenter(model, rootView);
  }
}
