/*
 * Builds a TempertureInfoAdapter for the follow-detail screen from two injected dependencies, a
 * Temperture list and the screen's view. Both providers are stored at construction and resolved
 * only inside get(), the list first and then the view. The static method then delegates to
 * UserFollowDetailModule and null-checks the adapter.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.ccmp.contract.UserFollowDetailContract;
import com.velritra.jianao.ui.adapter.TempertureInfoAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserFollowDetailModule_ProvideTempertureInfoAdapterFactory implements Factory<TempertureInfoAdapter> {
  /**
   * Whatever list this provider yields is passed straight to the module method; this factory
   * neither copies nor inspects it.
   */
  private final Provider<List<Temperture>> tempertureInfosProvider;

  private final Provider<UserFollowDetailContract.View> viewProvider;

  public UserFollowDetailModule_ProvideTempertureInfoAdapterFactory(
      Provider<List<Temperture>> tempertureInfosProvider,
      Provider<UserFollowDetailContract.View> viewProvider) {
    this.tempertureInfosProvider = tempertureInfosProvider;
    this.viewProvider = viewProvider;
  }

  public static UserFollowDetailModule_ProvideTempertureInfoAdapterFactory create(
      Provider<List<Temperture>> tempertureInfosProvider,
      Provider<UserFollowDetailContract.View> viewProvider) {
    return new UserFollowDetailModule_ProvideTempertureInfoAdapterFactory(tempertureInfosProvider, viewProvider);
  }

  /**
   * Static entry point for callers that hold both values; it throws NullPointerException rather
   * than returning a null adapter.
   */
  public static TempertureInfoAdapter provideTempertureInfoAdapter(
      List<Temperture> tempertureInfos, UserFollowDetailContract.View view) {
    return Preconditions.checkNotNull(UserFollowDetailModule.provideTempertureInfoAdapter(tempertureInfos, view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TempertureInfoAdapter get() {
    return provideTempertureInfoAdapter(tempertureInfosProvider.get(), viewProvider.get());
  }
}
