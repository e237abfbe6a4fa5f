package com.velritra.jianao.ccmp.module;

import androidx.fragment.app.Fragment;

import com.velritra.jianao.ccmp.contract.FSceneContentContract;

import java.util.List;

import r6.b_2;
import r6.d_2;

import s6.a_2;

/**
 * Supplies the pager's fragment list. Each get() calls the module again, so each call builds a new
 * list with new fragments.
 */
public final class FSceneContentModule_ProvideFragmentListFactory implements b_2 {
  private final a_2 viewProvider;

  public FSceneContentModule_ProvideFragmentListFactory(
      a_2 viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public List<Fragment> get() {
    return provideFragmentList((FSceneContentContract.View) viewProvider.get());
  }

  public static FSceneContentModule_ProvideFragmentListFactory create(
      a_2 viewProvider) {
    return new FSceneContentModule_ProvideFragmentListFactory(viewProvider);
  }

  public static List<Fragment> provideFragmentList(FSceneContentContract.View view) {
    return (List) d_2.c(FSceneContentModule.provideFragmentList(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
