/*
 * Builds FWatchBloodPresenter in two stages. The constructor receives the model and view, then the
 * list, adapter and error handler are written onto its fields through
 * FWatchBloodPresenter_MembersInjector. Each get() asks all five providers for values, and the
 * instance is complete only once get() returns, so code inside the presenter's constructor sees
 * those three fields unset. create() wraps providers into a factory, and newInstance() builds a
 * presenter without the field step.
 */
package com.velritra.jianao.ccmp.presenter.watch;

import com.velritra.jianao.api.entity.pojo.WatchBlood;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.watch.FWatchBloodContract;
import com.velritra.jianao.ui.adapter.WatchBloodAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FWatchBloodPresenter_Factory implements Factory<FWatchBloodPresenter> {
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<FWatchBloodContract.View> rootViewProvider;

  // Supplies the List<WatchBlood> stored in the presenter's tempertureInfos field; whether each
  // presenter gets its own list depends on this provider's binding.
  private final Provider<List<WatchBlood>> tempertureInfosProvider;

  private final Provider<WatchBloodAdapter> mAdapterProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public FWatchBloodPresenter_Factory(Provider<PubContract.Model> modelProvider,
      Provider<FWatchBloodContract.View> rootViewProvider,
      Provider<List<WatchBlood>> tempertureInfosProvider,
      Provider<WatchBloodAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.tempertureInfosProvider = tempertureInfosProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public FWatchBloodPresenter get() {
    // Constructor arguments are resolved first; the three field values follow on the returned
    // object.
    FWatchBloodPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // The three assignments are independent, and their order matches injectMembers in the
    // injector, so reordering changes nothing observable.
    FWatchBloodPresenter_MembersInjector.injectTempertureInfos(instance, tempertureInfosProvider.get());
    FWatchBloodPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    FWatchBloodPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    // Each get() returns a new presenter, with all three fields filled from fresh provider calls.
    return instance;
  }

  public static FWatchBloodPresenter_Factory create(Provider<PubContract.Model> modelProvider,
      Provider<FWatchBloodContract.View> rootViewProvider,
      Provider<List<WatchBlood>> tempertureInfosProvider,
      Provider<WatchBloodAdapter> mAdapterProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new FWatchBloodPresenter_Factory(modelProvider, rootViewProvider, tempertureInfosProvider, mAdapterProvider, rxErrorHandlerProvider);
  }

  public static FWatchBloodPresenter newInstance(PubContract.Model model,
      FWatchBloodContract.View rootView) {
    // Used by get() and usable alone, but the latter leaves tempertureInfos, mAdapter and
    // rxErrorHandler as the constructor left them.
    return new FWatchBloodPresenter(model, rootView);
  }
}
