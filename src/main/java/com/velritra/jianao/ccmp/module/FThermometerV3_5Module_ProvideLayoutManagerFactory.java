/*
 * Supplies a BaseLinearLayoutManager on each get(). The FThermometerV3_5Contract.View is taken
 * from the provider at call time and passed to FThermometerV3_5Module.provideLayoutManager, which
 * builds the manager from the fragment's context. Because the lookup happens on each call, the
 * fragment must have a context whenever get() runs.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.FThermometerV3_5Contract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FThermometerV3_5Module_ProvideLayoutManagerFactory implements Factory<BaseLinearLayoutManager> {
  private final Provider<FThermometerV3_5Contract.View> viewProvider;

  public FThermometerV3_5Module_ProvideLayoutManagerFactory(Provider<FThermometerV3_5Contract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseLinearLayoutManager get() {
    return provideLayoutManager(viewProvider.get());
  }

  public static FThermometerV3_5Module_ProvideLayoutManagerFactory create(Provider<FThermometerV3_5Contract.View> viewProvider) {
    return new FThermometerV3_5Module_ProvideLayoutManagerFactory(viewProvider);
  }

  public static BaseLinearLayoutManager provideLayoutManager(
      FThermometerV3_5Contract.View view) {
    // checkNotNull turns a null result into a NullPointerException with this message.
    return Preconditions.checkNotNull(FThermometerV3_5Module.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
