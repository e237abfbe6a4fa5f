/*
 * Dagger factory for the MainPagerAdapter built by MainModule.provideMainPagerAdapter. It needs
 * only the MainContract.View supplied by its provider.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.MainContract;
import com.velritra.jianao.ui.adapter.MainPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainPagerAdapterFactory implements Factory<MainPagerAdapter> {
  private final Provider<MainContract.View> viewProvider;

  public MainModule_ProvideMainPagerAdapterFactory(Provider<MainContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public MainPagerAdapter get() {
    // Nothing is cached here: every get asks the provider for the view and asks the module for an
    // adapter.
    return provideMainPagerAdapter(viewProvider.get());
  }

  public static MainModule_ProvideMainPagerAdapterFactory create(
      Provider<MainContract.View> viewProvider) {
    return new MainModule_ProvideMainPagerAdapterFactory(viewProvider);
  }

  public static MainPagerAdapter provideMainPagerAdapter(MainContract.View view) {
    // checkNotNull turns a null module result into a NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(MainModule.provideMainPagerAdapter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
