/*
 * A Dagger Factory that builds a fully set-up UserFollowBloodPresenter. Each get call builds the
 * presenter through its constructor with the model and view, then fills its infos, mAdapter and
 * rxErrorHandler fields through the matching UserFollowBloodPresenter_MembersInjector methods. It
 * calls each provider once per get; whether the results are shared objects depends on how the
 * providers are scoped.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.BloodInfo;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.UserFollowBloodContract;
import com.velritra.jianao.ui.adapter.BloodInfoAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFollowBloodPresenter_Factory implements Factory<UserFollowBloodPresenter> {
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<UserFollowBloodContract.View> rootViewProvider;

  private final Provider<List<BloodInfo>> infosProvider;

  private final Provider<BloodInfoAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public UserFollowBloodPresenter_Factory(
      Provider<PubContract.Model> modelProvider,
      Provider<UserFollowBloodContract.View> rootViewProvider,
      Provider<List<BloodInfo>> infosProvider,
      Provider<BloodInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.infosProvider = infosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public UserFollowBloodPresenter get() {
    // Field injection has to follow construction, because the three fields are not constructor
    // parameters and the presenter reads them only once getIndexDetail runs.
    UserFollowBloodPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    UserFollowBloodPresenter_MembersInjector.injectInfos(instance, infosProvider.get());
    UserFollowBloodPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    UserFollowBloodPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Only wraps the five providers; nothing is requested from them until get is called.
   */
  public static UserFollowBloodPresenter_Factory create(
      Provider<PubContract.Model> modelProvider,
      Provider<UserFollowBloodContract.View> rootViewProvider,
      Provider<List<BloodInfo>> infosProvider,
      Provider<BloodInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new UserFollowBloodPresenter_Factory(modelProvider, rootViewProvider, infosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  /**
   * Builds the presenter without field injection, so infos, mAdapter and rxErrorHandler stay null
   * until they are set separately.
   */
  public static UserFollowBloodPresenter newInstance(PubContract.Model model,
      UserFollowBloodContract.View rootView) {
    return new UserFollowBloodPresenter(model, rootView);
  }
}
