/*
 * Supplies a DividerItemDecoration on each get(). It fetches the FThermometerV3_5Contract.View
 * from the stored provider and passes it to FThermometerV3_5Module.provideDividerItemDecoration,
 * which builds a vertical divider with a custom drawable from the fragment's activity. A new
 * decoration is built on every call, because nothing is cached here.
 */
package com.velritra.jianao.ccmp.module;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.ccmp.contract.FThermometerV3_5Contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FThermometerV3_5Module_ProvideDividerItemDecorationFactory implements Factory<DividerItemDecoration> {
  private final Provider<FThermometerV3_5Contract.View> viewProvider;

  public FThermometerV3_5Module_ProvideDividerItemDecorationFactory(Provider<FThermometerV3_5Contract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DividerItemDecoration get() {
    return provideDividerItemDecoration(viewProvider.get());
  }

  public static FThermometerV3_5Module_ProvideDividerItemDecorationFactory create(Provider<FThermometerV3_5Contract.View> viewProvider) {
    return new FThermometerV3_5Module_ProvideDividerItemDecorationFactory(viewProvider);
  }

  public static DividerItemDecoration provideDividerItemDecoration(
      FThermometerV3_5Contract.View view) {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(FThermometerV3_5Module.provideDividerItemDecoration(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
