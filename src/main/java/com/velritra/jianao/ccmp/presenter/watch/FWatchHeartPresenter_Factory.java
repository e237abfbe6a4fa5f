/*
 * Builds FWatchHeartPresenter in two stages. The constructor gets the model and view, then
 * FWatchHeartPresenter_MembersInjector assigns the WatchHeart list, the adapter and the
 * RxErrorHandler to its fields. Each get() draws from all five providers, and the fields are set
 * only after construction finishes, so the constructor sees heartInfos, mAdapter and
 * rxErrorHandler unset. create() wraps providers into a factory, and newInstance() builds a
 * presenter without field injection.
 */
package com.velritra.jianao.ccmp.presenter.watch;

import com.velritra.jianao.api.entity.pojo.WatchHeart;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.watch.FWatchHeartContract;
import com.velritra.jianao.ui.adapter.WatchHeartAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FWatchHeartPresenter_Factory implements Factory<FWatchHeartPresenter> {
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<FWatchHeartContract.View> rootViewProvider;

  // Supplies the presenter's heartInfos list; whether presenters share one list depends on this
  // provider's binding.
  private final Provider<List<WatchHeart>> heartInfosProvider;

  private final Provider<WatchHeartAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public FWatchHeartPresenter_Factory(Provider<PubContract.Model> modelProvider,
      Provider<FWatchHeartContract.View> rootViewProvider,
      Provider<List<WatchHeart>> heartInfosProvider, Provider<WatchHeartAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.heartInfosProvider = heartInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public FWatchHeartPresenter get() {
    // Constructor dependencies are resolved before any injected field is requested.
    FWatchHeartPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Matches the order of injectMembers; the three writes do not depend on one another.
    FWatchHeartPresenter_MembersInjector.injectHeartInfos(instance, heartInfosProvider.get());
    FWatchHeartPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    FWatchHeartPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    // Each call yields a separate presenter with its own set of provider results.
    return instance;
  }

  public static FWatchHeartPresenter_Factory create(Provider<PubContract.Model> modelProvider,
      Provider<FWatchHeartContract.View> rootViewProvider,
      Provider<List<WatchHeart>> heartInfosProvider, Provider<WatchHeartAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new FWatchHeartPresenter_Factory(modelProvider, rootViewProvider, heartInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  public static FWatchHeartPresenter newInstance(PubContract.Model model,
      FWatchHeartContract.View rootView) {
    // Leaves the three injected fields as the constructor set them when used on its own.
    return new FWatchHeartPresenter(model, rootView);
  }
}
