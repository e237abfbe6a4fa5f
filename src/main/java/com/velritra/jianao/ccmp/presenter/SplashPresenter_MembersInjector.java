/*
 * Sets the three field-injected dependencies of a SplashPresenter: the RxErrorHandler, the
 * permission item list and the CountDownTimer. injectMembers pulls one value from each provider
 * and assigns them in that order, while the static inject methods let the factory or other callers
 * assign a single field from a value they already hold.
 */
package com.velritra.jianao.ccmp.presenter;

import android.os.CountDownTimer;

import com.velritra.jianao.utils.permission.PermissionItem;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<List<PermissionItem>> permissionProvider;

  private final Provider<CountDownTimer> countDownTimerProvider;

  public SplashPresenter_MembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<List<PermissionItem>> permissionProvider,
      Provider<CountDownTimer> countDownTimerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.permissionProvider = permissionProvider;
    this.countDownTimerProvider = countDownTimerProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<List<PermissionItem>> permissionProvider,
      Provider<CountDownTimer> countDownTimerProvider) {
    return new SplashPresenter_MembersInjector(
        rxErrorHandlerProvider, permissionProvider, countDownTimerProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectPermission(instance, permissionProvider.get());
    injectCountDownTimer(instance, countDownTimerProvider.get());
  }

  public static void injectRxErrorHandler(
      SplashPresenter instance, RxErrorHandler rxErrorHandler) {
    // Writes the package-private field directly, so this class must stay in the presenter's
    // package; each call overwrites the previous value.
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectPermission(
      SplashPresenter instance, List<PermissionItem> permission) {
    instance.permission = permission;
  }

  public static void injectCountDownTimer(
      SplashPresenter instance, CountDownTimer countDownTimer) {
    // A null timer is accepted here; the presenter checks for null before cancelling it.
    instance.countDownTimer = countDownTimer;
  }
}
