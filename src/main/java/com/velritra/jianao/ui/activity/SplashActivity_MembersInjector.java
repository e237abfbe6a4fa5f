/*
 * Dagger member injector for SplashActivity. It fills three members in order: the presenter
 * through BaseActivity's injector, then the countdown timer and the privacy dialog through direct
 * field writes.
 */
package com.velritra.jianao.ui.activity;

import android.os.CountDownTimer;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velritra.jianao.ccmp.presenter.SplashPresenter;
import com.velritra.jianao.ui.widget.PrivacyDialog;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> mPresenterProvider;

  private final Provider<CountDownTimer> timerProvider;

  private final Provider<PrivacyDialog> mDialogProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> mPresenterProvider,
      Provider<CountDownTimer> timerProvider, Provider<PrivacyDialog> mDialogProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.timerProvider = timerProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> mPresenterProvider, Provider<CountDownTimer> timerProvider,
      Provider<PrivacyDialog> mDialogProvider) {
    return new SplashActivity_MembersInjector(mPresenterProvider, timerProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each provider's get is called once per injection. SplashActivity uses timer and mDialog
    // without checks, so all three values must be delivered here before the start-up callbacks
    // fire.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectTimer(instance, timerProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectTimer(SplashActivity instance, CountDownTimer timer) {
    // This works because timer is package-private and this class is in the same package.
    // injectMDialog relies on the same for mDialog.
    instance.timer = timer;
  }

  public static void injectMDialog(SplashActivity instance, PrivacyDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
