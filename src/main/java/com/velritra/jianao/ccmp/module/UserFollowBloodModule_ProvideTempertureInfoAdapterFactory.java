/*
 * Builds the BloodInfoAdapter for the blood-follow screen from a BloodInfo list taken from
 * infosProvider and the view taken from viewProvider. Both go to
 * UserFollowBloodModule.provideTempertureInfoAdapter, which wraps the list with the view's
 * activity. If infosProvider is not scoped, each get receives a new empty list rather than one
 * shared with other consumers.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.BloodInfo;
import com.velritra.jianao.ccmp.contract.UserFollowBloodContract;
import com.velritra.jianao.ui.adapter.BloodInfoAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserFollowBloodModule_ProvideTempertureInfoAdapterFactory implements Factory<BloodInfoAdapter> {
  /**
   * Source of the list the adapter is built over.
   */
  private final Provider<List<BloodInfo>> infosProvider;

  private final Provider<UserFollowBloodContract.View> viewProvider;

  public UserFollowBloodModule_ProvideTempertureInfoAdapterFactory(
      Provider<List<BloodInfo>> infosProvider,
      Provider<UserFollowBloodContract.View> viewProvider) {
    this.infosProvider = infosProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BloodInfoAdapter get() {
    // Both providers are queried on every call, list first, then view.
    return provideTempertureInfoAdapter(infosProvider.get(), viewProvider.get());
  }

  public static UserFollowBloodModule_ProvideTempertureInfoAdapterFactory create(
      Provider<List<BloodInfo>> infosProvider,
      Provider<UserFollowBloodContract.View> viewProvider) {
    return new UserFollowBloodModule_ProvideTempertureInfoAdapterFactory(infosProvider, viewProvider);
  }

  public static BloodInfoAdapter provideTempertureInfoAdapter(List<BloodInfo> infos,
      UserFollowBloodContract.View view) {
    // Rejects a null adapter with NullPointerException.
    return Preconditions.checkNotNull(UserFollowBloodModule.provideTempertureInfoAdapter(infos, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
