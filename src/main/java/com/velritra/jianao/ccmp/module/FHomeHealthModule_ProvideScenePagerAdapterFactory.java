/*
 * Dagger factory for ScenePagerAdapter. get() resolves the view, then the fragment list, and
 * passes both to FHomeHealthModule, which builds the adapter on the fragment's child fragment
 * manager. The adapter receives whatever list instance the fragments provider returns, so the code
 * that fills that list decides the pages.
 */
package com.velritra.jianao.ccmp.module;

import androidx.fragment.app.Fragment;

import com.velritra.jianao.ccmp.contract.FHomeHealthContract;
import com.velritra.jianao.ui.adapter.ScenePagerAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FHomeHealthModule_ProvideScenePagerAdapterFactory implements Factory<ScenePagerAdapter> {
  private final Provider<FHomeHealthContract.View> viewProvider;

  /**
   * If this provider is unscoped, each get() receives a new empty list.
   */
  private final Provider<List<Fragment>> fragmentsProvider;

  public FHomeHealthModule_ProvideScenePagerAdapterFactory(
      Provider<FHomeHealthContract.View> viewProvider,
      Provider<List<Fragment>> fragmentsProvider) {
    this.viewProvider = viewProvider;
    this.fragmentsProvider = fragmentsProvider;
  }

  @Override
  public ScenePagerAdapter get() {
    return provideScenePagerAdapter(viewProvider.get(), fragmentsProvider.get());
  }

  public static FHomeHealthModule_ProvideScenePagerAdapterFactory create(
      Provider<FHomeHealthContract.View> viewProvider,
      Provider<List<Fragment>> fragmentsProvider) {
    return new FHomeHealthModule_ProvideScenePagerAdapterFactory(viewProvider, fragmentsProvider);
  }

  public static ScenePagerAdapter provideScenePagerAdapter(FHomeHealthContract.View view,
      List<Fragment> fragments) {
    return Preconditions.checkNotNull(
        FHomeHealthModule.provideScenePagerAdapter(view, fragments), "Cannot return null from a non-@Nullable @Provides method");
  }
}
