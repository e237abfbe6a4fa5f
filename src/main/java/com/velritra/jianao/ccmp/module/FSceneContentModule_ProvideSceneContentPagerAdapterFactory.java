package com.velritra.jianao.ccmp.module;

import androidx.fragment.app.Fragment;

import com.velritra.jianao.ccmp.contract.FSceneContentContract;
import com.velritra.jianao.ui.adapter.SceneContentPagerAdapter;

import java.util.List;

import r6.b_2;
import r6.d_2;

import s6.a_2;

public final class FSceneContentModule_ProvideSceneContentPagerAdapterFactory implements b_2 {
  private final a_2 viewProvider;

  private final a_2 fragmentsProvider;

  public FSceneContentModule_ProvideSceneContentPagerAdapterFactory(
      a_2 viewProvider,
      a_2 fragmentsProvider) {
    this.viewProvider = viewProvider;
    this.fragmentsProvider = fragmentsProvider;
  }

  @Override
  public SceneContentPagerAdapter get() {
    // The view comes first and the fragments second. Swapping the providers in create() makes both
    // casts fail at runtime.
    return provideSceneContentPagerAdapter((FSceneContentContract.View) viewProvider.get(),
        (List) fragmentsProvider.get());
  }

  public static FSceneContentModule_ProvideSceneContentPagerAdapterFactory create(
      a_2 viewProvider,
      a_2 fragmentsProvider) {
    return new FSceneContentModule_ProvideSceneContentPagerAdapterFactory(viewProvider, fragmentsProvider);
  }

  /**
   * The raw List cast leaves the Fragment element type unchecked. A list of another element type
   * would surface only later, inside the pager adapter.
   */
  public static SceneContentPagerAdapter provideSceneContentPagerAdapter(
      FSceneContentContract.View view, List<Fragment> fragments) {
    return (SceneContentPagerAdapter) d_2.c(FSceneContentModule.provideSceneContentPagerAdapter(view, fragments),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
