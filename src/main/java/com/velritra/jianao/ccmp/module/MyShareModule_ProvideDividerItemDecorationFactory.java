/*
 * Supplies the share list's DividerItemDecoration. Each get() resolves the view and passes it to
 * MyShareModule.provideDividerItemDecoration, which builds a new vertical divider from the view's
 * activity and a divider drawable.
 */
package com.velritra.jianao.ccmp.module;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.ccmp.contract.MyShareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyShareModule_ProvideDividerItemDecorationFactory implements Factory<DividerItemDecoration> {
  /**
   * Queried on each get(); the activity must be available by then.
   */
  private final Provider<MyShareContract.View> viewProvider;

  public MyShareModule_ProvideDividerItemDecorationFactory(
      Provider<MyShareContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static MyShareModule_ProvideDividerItemDecorationFactory create(
      Provider<MyShareContract.View> viewProvider) {
    return new MyShareModule_ProvideDividerItemDecorationFactory(viewProvider);
  }

  public static DividerItemDecoration provideDividerItemDecoration(MyShareContract.View view) {
    // Static entry for callers holding a view; a null result throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(MyShareModule.provideDividerItemDecoration(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DividerItemDecoration get() {
    // No decoration is cached, so each call returns a separate instance.
    return provideDividerItemDecoration(viewProvider.get());
  }
}
