/*
 * Copies fifteen provided values into a MainActivity: the presenter, the pager adapter and
 * thirteen TDialog instances. The constructor and create only store the providers, and nothing is
 * fetched until injectMembers runs. injectMembers calls get() on each provider once, in field
 * order, and hands each result to a static setter. The setters write straight into MainActivity's
 * fields, so those fields must be visible to this class from the same package. The injector keeps
 * no state beyond its providers, so one instance can fill more than one activity.
 */
package com.velritra.jianao.ui.activity;

import com.velritra.jianao.ccmp.presenter.MainPresenter;
import com.velritra.jianao.ui.adapter.MainPagerAdapter;
import com.velritra.jianao.ui.widget.tdialog.TDialog;

import com.jess.arms.base.BaseActivity_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Raw Provider with no type argument. Its result is cast to MainPresenter only inside
   * injectMembers, so a provider returning another type still compiles here and fails with
   * ClassCastException when injection runs.
   */
  private final Provider mPresenterProvider;

  /**
   * Supplies the MainPagerAdapter written into MainActivity.adapter.
   */
  private final Provider<MainPagerAdapter> adapterProvider;

  /**
   * This provider and the twelve TDialog providers after it share one type and are told apart only
   * by position. Each feeds the MainActivity field of the same name through its own static setter.
   */
  private final Provider<TDialog> shareDialogProvider;

  private final Provider<TDialog> twtSettingDialogProvider;

  private final Provider<TDialog> twjSettingDialogProvider;

  private final Provider<TDialog> gwSettingDialogProvider;

  private final Provider<TDialog> twjGwSettingDialogProvider;

  private final Provider<TDialog> twjInputDialogProvider;

  private final Provider<TDialog> xueyaInputDialogProvider;

  private final Provider<TDialog> xueyaV3_0SettingDialogProvider;

  private final Provider<TDialog> xueyaLanguageSelectDialogProvider;

  private final Provider<TDialog> xueyangInputDialogProvider;

  private final Provider<TDialog> dwSettingDialogProvider;

  private final Provider<TDialog> twjDwSettingDialogProvider;

  private final Provider<TDialog> wdbcSettingDialogProvider;

  /**
   * Stores the providers without calling any of them, so building the injector creates no
   * presenter, adapter or dialog.
   */
  public MainActivity_MembersInjector(
      Provider mPresenterProvider,
      Provider<MainPagerAdapter> adapterProvider,
      Provider<TDialog> shareDialogProvider,
      Provider<TDialog> twtSettingDialogProvider,
      Provider<TDialog> twjSettingDialogProvider,
      Provider<TDialog> gwSettingDialogProvider,
      Provider<TDialog> twjGwSettingDialogProvider,
      Provider<TDialog> twjInputDialogProvider,
      Provider<TDialog> xueyaInputDialogProvider,
      Provider<TDialog> xueyaV3_0SettingDialogProvider,
      Provider<TDialog> xueyaLanguageSelectDialogProvider,
      Provider<TDialog> xueyangInputDialogProvider,
      Provider<TDialog> dwSettingDialogProvider,
      Provider<TDialog> twjDwSettingDialogProvider,
      Provider<TDialog> wdbcSettingDialogProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
    this.shareDialogProvider = shareDialogProvider;
    this.twtSettingDialogProvider = twtSettingDialogProvider;
    this.twjSettingDialogProvider = twjSettingDialogProvider;
    this.gwSettingDialogProvider = gwSettingDialogProvider;
    this.twjGwSettingDialogProvider = twjGwSettingDialogProvider;
    this.twjInputDialogProvider = twjInputDialogProvider;
    this.xueyaInputDialogProvider = xueyaInputDialogProvider;
    this.xueyaV3_0SettingDialogProvider = xueyaV3_0SettingDialogProvider;
    this.xueyaLanguageSelectDialogProvider = xueyaLanguageSelectDialogProvider;
    this.xueyangInputDialogProvider = xueyangInputDialogProvider;
    this.dwSettingDialogProvider = dwSettingDialogProvider;
    this.twjDwSettingDialogProvider = twjDwSettingDialogProvider;
    this.wdbcSettingDialogProvider = wdbcSettingDialogProvider;
  }

  /**
   * Arguments are passed by position, and thirteen of them share the type Provider<TDialog>. Swapping
   * two of them still compiles but gives the activity the wrong dialog, so keep this order matched
   * to the constructor and to the fields.
   */
  public static MembersInjector<MainActivity> create(Provider mPresenterProvider,
      Provider<MainPagerAdapter> adapterProvider, Provider<TDialog> shareDialogProvider,
      Provider<TDialog> twtSettingDialogProvider, Provider<TDialog> twjSettingDialogProvider,
      Provider<TDialog> gwSettingDialogProvider, Provider<TDialog> twjGwSettingDialogProvider,
      Provider<TDialog> twjInputDialogProvider, Provider<TDialog> xueyaInputDialogProvider,
      Provider<TDialog> xueyaV3_0SettingDialogProvider,
      Provider<TDialog> xueyaLanguageSelectDialogProvider,
      Provider<TDialog> xueyangInputDialogProvider, Provider<TDialog> dwSettingDialogProvider,
      Provider<TDialog> twjDwSettingDialogProvider,
      Provider<TDialog> wdbcSettingDialogProvider) {
    // Returns a new injector on every call; nothing is cached between calls.
    return new MainActivity_MembersInjector(mPresenterProvider, adapterProvider, shareDialogProvider, twtSettingDialogProvider, twjSettingDialogProvider, gwSettingDialogProvider, twjGwSettingDialogProvider, twjInputDialogProvider, xueyaInputDialogProvider, xueyaV3_0SettingDialogProvider, xueyaLanguageSelectDialogProvider, xueyangInputDialogProvider, dwSettingDialogProvider, twjDwSettingDialogProvider, wdbcSettingDialogProvider);
  }

  /**
   * Calls each provider's get() once per activity: presenter first, then adapter, then the dialogs
   * in field order. Whether a call builds a new object or returns a shared one is decided by the
   * binding behind the provider, not here. If a provider throws, the sequence stops and the fields
   * after it stay unset.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // The presenter is handed to BaseActivity_MembersInjector.injectMPresenter, not assigned here. Only the fourteen
    // fields below are set through this class's own static methods.
    BaseActivity_MembersInjector.injectMPresenter(instance, (MainPresenter) mPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectShareDialog(instance, shareDialogProvider.get());
    injectTwtSettingDialog(instance, twtSettingDialogProvider.get());
    injectTwjSettingDialog(instance, twjSettingDialogProvider.get());
    injectGwSettingDialog(instance, gwSettingDialogProvider.get());
    injectTwjGwSettingDialog(instance, twjGwSettingDialogProvider.get());
    injectTwjInputDialog(instance, twjInputDialogProvider.get());
    injectXueyaInputDialog(instance, xueyaInputDialogProvider.get());
    injectXueyaV3_0SettingDialog(instance, xueyaV3_0SettingDialogProvider.get());
    injectXueyaLanguageSelectDialog(instance, xueyaLanguageSelectDialogProvider.get());
    injectXueyangInputDialog(instance, xueyangInputDialogProvider.get());
    injectDwSettingDialog(instance, dwSettingDialogProvider.get());
    injectTwjDwSettingDialog(instance, twjDwSettingDialogProvider.get());
    injectWdbcSettingDialog(instance, wdbcSettingDialogProvider.get());
  }

  /**
   * Static, so a caller holding a MainPagerAdapter can set this one field without building the
   * whole injector. It stores the reference as given, with no null check.
   */
  public static void injectAdapter(MainActivity instance, MainPagerAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Same pattern as injectAdapter: a direct field write with no checks, repeated for each of the
   * thirteen dialog fields below.
   */
  public static void injectShareDialog(MainActivity instance, TDialog shareDialog) {
    instance.shareDialog = shareDialog;
  }

  public static void injectTwtSettingDialog(MainActivity instance, TDialog twtSettingDialog) {
    instance.twtSettingDialog = twtSettingDialog;
  }

  public static void injectTwjSettingDialog(MainActivity instance, TDialog twjSettingDialog) {
    instance.twjSettingDialog = twjSettingDialog;
  }

  public static void injectGwSettingDialog(MainActivity instance, TDialog gwSettingDialog) {
    instance.gwSettingDialog = gwSettingDialog;
  }

  public static void injectTwjGwSettingDialog(MainActivity instance, TDialog twjGwSettingDialog) {
    instance.twjGwSettingDialog = twjGwSettingDialog;
  }

  public static void injectTwjInputDialog(MainActivity instance, TDialog twjInputDialog) {
    instance.twjInputDialog = twjInputDialog;
  }

  public static void injectXueyaInputDialog(MainActivity instance, TDialog xueyaInputDialog) {
    instance.xueyaInputDialog = xueyaInputDialog;
  }

  public static void injectXueyaV3_0SettingDialog(MainActivity instance,
      TDialog xueyaV3_0SettingDialog) {
    instance.xueyaV3_0SettingDialog = xueyaV3_0SettingDialog;
  }

  public static void injectXueyaLanguageSelectDialog(MainActivity instance,
      TDialog xueyaLanguageSelectDialog) {
    instance.xueyaLanguageSelectDialog = xueyaLanguageSelectDialog;
  }

  public static void injectXueyangInputDialog(MainActivity instance, TDialog xueyangInputDialog) {
    instance.xueyangInputDialog = xueyangInputDialog;
  }

  public static void injectDwSettingDialog(MainActivity instance, TDialog dwSettingDialog) {
    instance.dwSettingDialog = dwSettingDialog;
  }

  public static void injectTwjDwSettingDialog(MainActivity instance, TDialog twjDwSettingDialog) {
    instance.twjDwSettingDialog = twjDwSettingDialog;
  }

  /**
   * Last setter; it matches the last provider read in injectMembers.
   */
  public static void injectWdbcSettingDialog(MainActivity instance, TDialog wdbcSettingDialog) {
    instance.wdbcSettingDialog = wdbcSettingDialog;
  }
}
