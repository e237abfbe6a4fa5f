/*
 * Builds the BloodOxygenAdapter by taking a BloodOxygenInfo list from infosProvider and a view
 * from viewProvider and passing both to UserFollowBloodOxyModule.provideTempertureInfoAdapter,
 * which wraps the list. How infosProvider is scoped decides whether the adapter shares its list
 * with other code that injects the same list.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.BloodOxygenInfo;
import com.velritra.jianao.ccmp.contract.UserFollowBloodOxyContract;
import com.velritra.jianao.ui.adapter.BloodOxygenAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserFollowBloodOxyModule_ProvideTempertureInfoAdapterFactory implements Factory<BloodOxygenAdapter> {
  /**
   * Supplies the list the adapter displays; if unscoped, it yields a new empty list on each get.
   */
  private final Provider<List<BloodOxygenInfo>> infosProvider;

  private final Provider<UserFollowBloodOxyContract.View> viewProvider;

  public UserFollowBloodOxyModule_ProvideTempertureInfoAdapterFactory(
      Provider<List<BloodOxygenInfo>> infosProvider,
      Provider<UserFollowBloodOxyContract.View> viewProvider) {
    this.infosProvider = infosProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BloodOxygenAdapter get() {
    // Both providers are asked again on every call, so nothing is reused between calls here.
    return provideTempertureInfoAdapter(infosProvider.get(), viewProvider.get());
  }

  public static UserFollowBloodOxyModule_ProvideTempertureInfoAdapterFactory create(
      Provider<List<BloodOxygenInfo>> infosProvider,
      Provider<UserFollowBloodOxyContract.View> viewProvider) {
    return new UserFollowBloodOxyModule_ProvideTempertureInfoAdapterFactory(infosProvider, viewProvider);
  }

  public static BloodOxygenAdapter provideTempertureInfoAdapter(List<BloodOxygenInfo> infos,
      UserFollowBloodOxyContract.View view) {
    // A null from the module ends in NullPointerException rather than an injected null.
    return Preconditions.checkNotNull(UserFollowBloodOxyModule.provideTempertureInfoAdapter(infos, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
