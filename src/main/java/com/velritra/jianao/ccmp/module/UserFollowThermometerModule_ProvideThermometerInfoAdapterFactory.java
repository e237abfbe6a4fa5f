/*
 * Assembles a ThermometerInfoAdapter from two injected dependencies, a Temperture list and the
 * thermometer screen's view. Providers for both are stored at construction, and get() resolves the
 * list and then the view. It passes them to
 * UserFollowThermometerModule.provideThermometerInfoAdapter, which builds a new adapter over that
 * list with the view's Activity as context. A null adapter raises NullPointerException through
 * Preconditions.checkNotNull.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.ccmp.contract.UserFollowThermometerContract;
import com.velritra.jianao.ui.adapter.ThermometerInfoAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserFollowThermometerModule_ProvideThermometerInfoAdapterFactory implements Factory<ThermometerInfoAdapter> {
  /**
   * If this provider is backed by the list factory, each get() here yields an adapter over a new,
   * empty list.
   */
  private final Provider<List<Temperture>> tempertureInfosProvider;

  private final Provider<UserFollowThermometerContract.View> viewProvider;

  public UserFollowThermometerModule_ProvideThermometerInfoAdapterFactory(
      Provider<List<Temperture>> tempertureInfosProvider,
      Provider<UserFollowThermometerContract.View> viewProvider) {
    this.tempertureInfosProvider = tempertureInfosProvider;
    this.viewProvider = viewProvider;
  }

  public static UserFollowThermometerModule_ProvideThermometerInfoAdapterFactory create(
      Provider<List<Temperture>> tempertureInfosProvider,
      Provider<UserFollowThermometerContract.View> viewProvider) {
    return new UserFollowThermometerModule_ProvideThermometerInfoAdapterFactory(tempertureInfosProvider, viewProvider);
  }

  public static ThermometerInfoAdapter provideThermometerInfoAdapter(
      List<Temperture> tempertureInfos, UserFollowThermometerContract.View view) {
    return Preconditions.checkNotNull(UserFollowThermometerModule.provideThermometerInfoAdapter(tempertureInfos, view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ThermometerInfoAdapter get() {
    return provideThermometerInfoAdapter(tempertureInfosProvider.get(), viewProvider.get());
  }
}
