/*
 * Builds UserFollowDetailPresenter instances from five providers. get() calls the constructor with
 * the model and view, then fills the three field dependencies through
 * UserFollowDetailPresenter_MembersInjector's static methods. It asks every provider again on each
 * call. create only wraps the providers, and newInstance only runs the constructor.
 */
package com.velritra.jianao.ccmp.presenter;

import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.UserFollowDetailContract;
import com.velritra.jianao.ui.adapter.TempertureInfoAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserFollowDetailPresenter_Factory implements Factory<UserFollowDetailPresenter> {
  // The two constructor dependencies come first, then the three field dependencies, in the same
  // order the presenter declares them.
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<UserFollowDetailContract.View> rootViewProvider;

  private final Provider<List<Temperture>> tempertureInfosProvider;

  private final Provider<TempertureInfoAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public UserFollowDetailPresenter_Factory(Provider<PubContract.Model> modelProvider,
      Provider<UserFollowDetailContract.View> rootViewProvider,
      Provider<List<Temperture>> tempertureInfosProvider,
      Provider<TempertureInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.tempertureInfosProvider = tempertureInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public UserFollowDetailPresenter get() {
    // The instance has to exist before its fields can be set, and all three fields must be set
    // before getIndexDetail is called, because it uses each of them.
    UserFollowDetailPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    UserFollowDetailPresenter_MembersInjector.injectTempertureInfos(instance, tempertureInfosProvider.get());
    UserFollowDetailPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    UserFollowDetailPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  // Stores the providers without calling any of them; no presenter is built until get() runs.
  public static UserFollowDetailPresenter_Factory create(
      Provider<PubContract.Model> modelProvider,
      Provider<UserFollowDetailContract.View> rootViewProvider,
      Provider<List<Temperture>> tempertureInfosProvider,
      Provider<TempertureInfoAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new UserFollowDetailPresenter_Factory(modelProvider, rootViewProvider, tempertureInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  // Returns a presenter whose injected fields are still null; the caller has to set them, as get()
  // does.
  public static UserFollowDetailPresenter newInstance(PubContract.Model model,
      UserFollowDetailContract.View rootView) {
    return new UserFollowDetailPresenter(model, rootView);
  }
}
