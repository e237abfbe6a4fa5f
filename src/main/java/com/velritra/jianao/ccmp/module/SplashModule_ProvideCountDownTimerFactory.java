/*
 * Supplies the splash CountDownTimer. get() takes the view from its provider and calls
 * SplashModule.provideCountDownTimer, so each call yields a new, unstarted timer bound to that
 * view.
 */
package com.velritra.jianao.ccmp.module;

import android.os.CountDownTimer;

import com.velritra.jianao.ccmp.contract.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideCountDownTimerFactory implements Factory<CountDownTimer> {
  /**
   * Queried on every get(), so the view the timer reports to depends on this provider.
   */
  private final Provider<SplashContract.View> viewProvider;

  public SplashModule_ProvideCountDownTimerFactory(Provider<SplashContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public CountDownTimer get() {
    return provideCountDownTimer(viewProvider.get());
  }

  public static SplashModule_ProvideCountDownTimerFactory create(
      Provider<SplashContract.View> viewProvider) {
    return new SplashModule_ProvideCountDownTimerFactory(viewProvider);
  }

  public static CountDownTimer provideCountDownTimer(SplashContract.View view) {
    // Throws NullPointerException with this message if the module ever returns null.
    return Preconditions.checkNotNull(SplashModule.provideCountDownTimer(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
