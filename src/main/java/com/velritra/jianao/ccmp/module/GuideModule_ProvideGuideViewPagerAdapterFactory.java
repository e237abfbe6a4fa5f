/*
 * Supplies a GuideViewPagerAdapter on each get(). It fetches the GuideContract.View from the
 * stored provider and passes it to GuideModule.provideGuideViewPagerAdapter. Nothing is cached, so
 * each call inflates every page layout again and builds a new adapter.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.GuideContract;
import com.velritra.jianao.ui.adapter.GuideViewPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GuideModule_ProvideGuideViewPagerAdapterFactory implements Factory<GuideViewPagerAdapter> {
  private final Provider<GuideContract.View> viewProvider;

  public GuideModule_ProvideGuideViewPagerAdapterFactory(Provider<GuideContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public GuideViewPagerAdapter get() {
    return provideGuideViewPagerAdapter(viewProvider.get());
  }

  public static GuideModule_ProvideGuideViewPagerAdapterFactory create(Provider<GuideContract.View> viewProvider) {
    return new GuideModule_ProvideGuideViewPagerAdapterFactory(viewProvider);
  }

  public static GuideViewPagerAdapter provideGuideViewPagerAdapter(GuideContract.View view) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(GuideModule.provideGuideViewPagerAdapter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
