/*
 * Produces a HomeRelativesAdapter for injection: get() pulls a relatives list and a view from two
 * providers, casts them, and passes them to the static provideHomeRelativesAdapter, which
 * delegates to FHomeRelativesModule and rejects a null result. The providers are untyped, so a
 * binding of the wrong type fails at the casts in get() with a ClassCastException.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.UserFollows;
import com.velritra.jianao.ccmp.contract.FHomeRelativesContract;
import com.velritra.jianao.ui.adapter.HomeRelativesAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FHomeRelativesModule_ProvideHomeRelativesAdapterFactory implements Factory {
  private final Provider relativesProvider;

  private final Provider viewProvider;

  public FHomeRelativesModule_ProvideHomeRelativesAdapterFactory(
      Provider relativesProvider,
      Provider viewProvider) {
    this.relativesProvider = relativesProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public HomeRelativesAdapter get() {
    // Both providers are queried anew on every call, relatives first, so whether the list or view
    // is shared depends on how those providers are scoped.
    return provideHomeRelativesAdapter((List) relativesProvider.get(),
        (FHomeRelativesContract.View) viewProvider.get());
  }

  public static FHomeRelativesModule_ProvideHomeRelativesAdapterFactory create(
      Provider relativesProvider,
      Provider viewProvider) {
    return new FHomeRelativesModule_ProvideHomeRelativesAdapterFactory(relativesProvider, viewProvider);
  }

  /**
   * Static, so code that already holds a list and a view can get the same null-checked adapter
   * without building a factory.
   */
  public static HomeRelativesAdapter provideHomeRelativesAdapter(List<UserFollows> relatives,
      FHomeRelativesContract.View view) {
    // The module's result is passed to Preconditions.checkNotNull, together with the null message, before the cast.
    return (HomeRelativesAdapter) Preconditions.checkNotNull(FHomeRelativesModule.provideHomeRelativesAdapter(relatives, view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
