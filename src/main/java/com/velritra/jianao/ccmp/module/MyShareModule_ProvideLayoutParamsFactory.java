/*
 * Supplies the RelativeLayout.LayoutParams for injection by reading the MyShareContract.View from
 * its provider and passing it to MyShareModule.provideLayoutParams. A null result from the module
 * method raises an exception instead of being injected, so consumers can rely on non-null params.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.MyShareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyShareModule_ProvideLayoutParamsFactory implements Factory<RelativeLayout.LayoutParams> {
  private final Provider<MyShareContract.View> viewProvider;

  public MyShareModule_ProvideLayoutParamsFactory(Provider<MyShareContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static MyShareModule_ProvideLayoutParamsFactory create(
      Provider<MyShareContract.View> viewProvider) {
    return new MyShareModule_ProvideLayoutParamsFactory(viewProvider);
  }

  public static RelativeLayout.LayoutParams provideLayoutParams(MyShareContract.View view) {
    return Preconditions.checkNotNull(
        MyShareModule.provideLayoutParams(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    // Each get() reads viewProvider afresh and calls the module method again; this class keeps no
    // instance.
    return provideLayoutParams(viewProvider.get());
  }
}
