/*
 * Supplies a BaseLinearLayoutManager for injection by reading the MyShareContract.View from its
 * provider and passing it to MyShareModule.provideLayoutManager. A null result from that module
 * method raises an exception carrying the non-@Nullable message, so an injection site never
 * receives null.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.MyShareContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyShareModule_ProvideLayoutManagerFactory implements Factory<BaseLinearLayoutManager> {
  private final Provider<MyShareContract.View> viewProvider;

  public MyShareModule_ProvideLayoutManagerFactory(Provider<MyShareContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static MyShareModule_ProvideLayoutManagerFactory create(
      Provider<MyShareContract.View> viewProvider) {
    return new MyShareModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static BaseLinearLayoutManager provideLayoutManager(MyShareContract.View view) {
    return Preconditions.checkNotNull(
        MyShareModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BaseLinearLayoutManager get() {
    // Nothing is cached here: every get() reads viewProvider again and calls the module method
    // again.
    return provideLayoutManager(viewProvider.get());
  }
}
