/*
 * Supplies a BaseLinearLayoutManager on each get(). It asks the stored provider for the
 * FThermometerContract.View at that moment and hands it to FThermometerModule.provideLayoutManager
 * through the static helper, which rejects a null result. create() is a static shortcut to the
 * constructor.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.FThermometerContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FThermometerModule_ProvideLayoutManagerFactory implements Factory<BaseLinearLayoutManager> {
  private final Provider<FThermometerContract.View> viewProvider;

  public FThermometerModule_ProvideLayoutManagerFactory(Provider<FThermometerContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseLinearLayoutManager get() {
    return provideLayoutManager(viewProvider.get());
  }

  public static FThermometerModule_ProvideLayoutManagerFactory create(Provider<FThermometerContract.View> viewProvider) {
    return new FThermometerModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static BaseLinearLayoutManager provideLayoutManager(FThermometerContract.View view) {
    // checkNotNull throws NullPointerException with this message instead of returning null.
    return Preconditions.checkNotNull(FThermometerModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
