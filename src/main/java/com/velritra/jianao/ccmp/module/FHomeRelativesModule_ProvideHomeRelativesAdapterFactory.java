package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.UserFollows;
import com.velritra.jianao.ccmp.contract.FHomeRelativesContract;
import com.velritra.jianao.ui.adapter.HomeRelativesAdapter;

import java.util.List;

import r6.b_2;
import r6.d_2;

import s6.a_2;

/**
 * Supplies a HomeRelativesAdapter built from the list and view that its two providers return on
 * each get() call.
 */
public final class FHomeRelativesModule_ProvideHomeRelativesAdapterFactory implements b_2 {
  private final a_2 relativesProvider;

  private final a_2 viewProvider;

  public FHomeRelativesModule_ProvideHomeRelativesAdapterFactory(
      a_2 relativesProvider,
      a_2 viewProvider) {
    this.relativesProvider = relativesProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public HomeRelativesAdapter get() {
    // Both casts are unchecked. A provider that returns another type fails here with a
    // ClassCastException.
    return provideHomeRelativesAdapter((List) relativesProvider.get(),
        (FHomeRelativesContract.View) viewProvider.get());
  }

  public static FHomeRelativesModule_ProvideHomeRelativesAdapterFactory create(
      a_2 relativesProvider,
      a_2 viewProvider) {
    return new FHomeRelativesModule_ProvideHomeRelativesAdapterFactory(relativesProvider, viewProvider);
  }

  public static HomeRelativesAdapter provideHomeRelativesAdapter(List<UserFollows> relatives,
      FHomeRelativesContract.View view) {
    // The module's result is passed to d_2.c, together with the null message, before the cast.
    return (HomeRelativesAdapter) d_2.c(FHomeRelativesModule.provideHomeRelativesAdapter(relatives, view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
