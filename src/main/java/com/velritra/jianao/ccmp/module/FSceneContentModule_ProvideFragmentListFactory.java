/*
 * Supplies the scene content fragment list for injection: get() reads the view from its provider,
 * and provideFragmentList passes it to FSceneContentModule, failing with a NullPointerException if
 * that returns null.
 */
package com.velritra.jianao.ccmp.module;

import androidx.fragment.app.Fragment;

import com.velritra.jianao.ccmp.contract.FSceneContentContract;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FSceneContentModule_ProvideFragmentListFactory implements Factory {
  private final Provider viewProvider;

  public FSceneContentModule_ProvideFragmentListFactory(
      Provider viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public List<Fragment> get() {
    // This factory caches nothing; each call reaches the module, which creates a new one-element
    // list.
    return provideFragmentList((FSceneContentContract.View) viewProvider.get());
  }

  public static FSceneContentModule_ProvideFragmentListFactory create(
      Provider viewProvider) {
    return new FSceneContentModule_ProvideFragmentListFactory(viewProvider);
  }

  public static List<Fragment> provideFragmentList(FSceneContentContract.View view) {
    return (List) Preconditions.checkNotNull(FSceneContentModule.provideFragmentList(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
