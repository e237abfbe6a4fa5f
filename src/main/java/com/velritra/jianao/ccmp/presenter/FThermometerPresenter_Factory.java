/*
 * Dagger factory for FThermometerPresenter that passes the model and view to the constructor. It
 * then sets three fields through the members injector's static setters: the temperature list, the
 * ThermometerInfoAdapter and the RxErrorHandler. Because those fields are set after construction,
 * the presenter's constructor cannot use them. Each get() builds a new presenter and draws one
 * value from each of its five providers; whether the list and adapter are shared depends on how
 * those providers are scoped.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.ccmp.contract.FThermometerContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.ThermometerInfoAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FThermometerPresenter_Factory implements Factory<FThermometerPresenter> {
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<FThermometerContract.View> rootViewProvider;

  private final Provider<List<Temperture>> tempertureInfosProvider;

  /**
   * Supplies a ThermometerInfoAdapter, the same adapter type the V3_5 presenter factory takes.
   */
  private final Provider<ThermometerInfoAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public FThermometerPresenter_Factory(Provider<PubContract.Model> modelProvider,
      Provider<FThermometerContract.View> rootViewProvider,
      Provider<List<Temperture>> tempertureInfosProvider,
      Provider<ThermometerInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.tempertureInfosProvider = tempertureInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public FThermometerPresenter get() {
    FThermometerPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Sets tempertureInfos, mAdapter, then rxErrorHandler, the same order injectMembers uses.
    FThermometerPresenter_MembersInjector.injectTempertureInfos(instance, tempertureInfosProvider.get());
    FThermometerPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    FThermometerPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static FThermometerPresenter_Factory create(Provider<PubContract.Model> modelProvider,
      Provider<FThermometerContract.View> rootViewProvider,
      Provider<List<Temperture>> tempertureInfosProvider,
      Provider<ThermometerInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    // Only stores the providers; none of them is asked for a value until get() is called.
    return new FThermometerPresenter_Factory(modelProvider, rootViewProvider, tempertureInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  public static FThermometerPresenter newInstance(PubContract.Model model,
      FThermometerContract.View rootView) {
    // Leaves the three injected fields unset.
    return new FThermometerPresenter(model, rootView);
  }
}
