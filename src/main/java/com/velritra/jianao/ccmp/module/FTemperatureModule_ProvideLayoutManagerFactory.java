/*
 * Produces a BaseLinearLayoutManager for the temperature view: get() takes the view from its
 * provider, and provideLayoutManager builds the manager through FTemperatureModule with a null
 * check.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.FTemperatureContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FTemperatureModule_ProvideLayoutManagerFactory implements Factory {
  private final Provider viewProvider;

  public FTemperatureModule_ProvideLayoutManagerFactory(
      Provider viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseLinearLayoutManager get() {
    // The module builds the manager from the fragment's context, and this factory calls it again
    // on every get().
    return provideLayoutManager((FTemperatureContract.View) viewProvider.get());
  }

  public static FTemperatureModule_ProvideLayoutManagerFactory create(
      Provider viewProvider) {
    return new FTemperatureModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static BaseLinearLayoutManager provideLayoutManager(FTemperatureContract.View view) {
    return (BaseLinearLayoutManager) Preconditions.checkNotNull(FTemperatureModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
