/*
 * Supplies RelativeLayout.LayoutParams for the products screen by passing the view from its
 * provider to ProductsModule.provideLayoutParams, which returns wrap-content params with zero
 * margins. Each get call yields a new params object, so changing one leaves the others untouched.
 * The static provide method adds a null check that throws with a fixed message.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.ProductsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProductsModule_ProvideLayoutParamsFactory implements Factory<RelativeLayout.LayoutParams> {
  private final Provider viewProvider;

  public ProductsModule_ProvideLayoutParamsFactory(Provider viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    return provideLayoutParams((ProductsContract.View) viewProvider.get());
  }

  public static ProductsModule_ProvideLayoutParamsFactory create(Provider viewProvider) {
    return new ProductsModule_ProvideLayoutParamsFactory(viewProvider);
  }

  public static RelativeLayout.LayoutParams provideLayoutParams(ProductsContract.View view) {
    return Preconditions.checkNotNull(ProductsModule.provideLayoutParams(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
