/*
 * Factory that builds a SplashPresenter from five providers: the model and view go to the
 * constructor, then the error handler, permission list and countdown timer are assigned one by one
 * through the members injector's static methods. Each get() pulls a value from every provider, so
 * how long each object lives depends on how its provider was bound. create wraps the providers,
 * and newInstance calls only the constructor, leaving the three injected fields null.
 */
package com.velritra.jianao.ccmp.presenter;

import android.os.CountDownTimer;

import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.SplashContract;
import com.velritra.jianao.utils.permission.PermissionItem;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<PubContract.Model> modelProvider;

  private final Provider<SplashContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<List<PermissionItem>> permissionProvider;

  private final Provider<CountDownTimer> countDownTimerProvider;

  public SplashPresenter_Factory(
      Provider<PubContract.Model> modelProvider,
      Provider<SplashContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<List<PermissionItem>> permissionProvider,
      Provider<CountDownTimer> countDownTimerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.permissionProvider = permissionProvider;
    this.countDownTimerProvider = countDownTimerProvider;
  }

  @Override
  public SplashPresenter get() {
    // The three field assignments need an existing instance, so construction comes first; the
    // presenter's ON_CREATE work does not run here but later, when the lifecycle event fires.
    SplashPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    SplashPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    SplashPresenter_MembersInjector.injectPermission(instance, permissionProvider.get());
    SplashPresenter_MembersInjector.injectCountDownTimer(instance, countDownTimerProvider.get());
    return instance;
  }

  public static SplashPresenter_Factory create(
      Provider<PubContract.Model> modelProvider,
      Provider<SplashContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<List<PermissionItem>> permissionProvider,
      Provider<CountDownTimer> countDownTimerProvider) {
    return new SplashPresenter_Factory(
        modelProvider,
        rootViewProvider,
        rxErrorHandlerProvider,
        permissionProvider,
        countDownTimerProvider);
  }

  /**
   * Used by get(); a caller using it alone must set the injected fields before onCreate, because
   * getH5Urls relies on rxErrorHandler.
   */
  public static SplashPresenter newInstance(
      PubContract.Model model, SplashContract.View rootView) {
    return new SplashPresenter(model, rootView);
  }
}
