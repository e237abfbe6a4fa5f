/*
 * Produces a SceneContentPagerAdapter for injection from two inputs, the view and the fragment
 * list, each drawn from its own provider inside get(). The static provideSceneContentPagerAdapter
 * hands them to FSceneContentModule and rejects a null adapter. Both providers are untyped, so a
 * mismatched binding surfaces as a ClassCastException at the casts.
 */
package com.velritra.jianao.ccmp.module;

import androidx.fragment.app.Fragment;

import com.velritra.jianao.ccmp.contract.FSceneContentContract;
import com.velritra.jianao.ui.adapter.SceneContentPagerAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FSceneContentModule_ProvideSceneContentPagerAdapterFactory implements Factory {
  private final Provider viewProvider;

  private final Provider fragmentsProvider;

  public FSceneContentModule_ProvideSceneContentPagerAdapterFactory(
      Provider viewProvider,
      Provider fragmentsProvider) {
    this.viewProvider = viewProvider;
    this.fragmentsProvider = fragmentsProvider;
  }

  @Override
  public SceneContentPagerAdapter get() {
    // The view is resolved before the fragment list, following Java's left-to-right argument
    // order.
    return provideSceneContentPagerAdapter((FSceneContentContract.View) viewProvider.get(),
        (List) fragmentsProvider.get());
  }

  public static FSceneContentModule_ProvideSceneContentPagerAdapterFactory create(
      Provider viewProvider,
      Provider fragmentsProvider) {
    return new FSceneContentModule_ProvideSceneContentPagerAdapterFactory(viewProvider, fragmentsProvider);
  }

  public static SceneContentPagerAdapter provideSceneContentPagerAdapter(
      FSceneContentContract.View view, List<Fragment> fragments) {
    return (SceneContentPagerAdapter) Preconditions.checkNotNull(FSceneContentModule.provideSceneContentPagerAdapter(view, fragments),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
