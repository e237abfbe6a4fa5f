/*
 * Factory that builds a SettingPresenter by taking the model and view from their providers on each
 * get(), with no field injection step because the presenter has no injected fields. create wraps
 * the two providers, and newInstance calls the constructor directly with given values.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.SettingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<SettingContract.View> rootViewProvider;

  public SettingPresenter_Factory(
      Provider<PubContract.Model> modelProvider, Provider<SettingContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public SettingPresenter get() {
    // A fresh presenter is built on every call; this factory keeps no instance.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static SettingPresenter_Factory create(
      Provider<PubContract.Model> modelProvider,
      Provider<SettingContract.View> rootViewProvider) {
    return new SettingPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static SettingPresenter newInstance(
      PubContract.Model model, SettingContract.View rootView) {
    return new SettingPresenter(model, rootView);
  }
}
