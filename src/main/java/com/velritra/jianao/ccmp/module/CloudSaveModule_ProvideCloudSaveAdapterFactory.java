/*
 * Dagger Factory for CloudAdapter. It takes the UserCloud list and the view from their providers
 * and passes them to CloudSaveModule.provideCloudSaveAdapter, which turns the view into its
 * activity, and it rejects a null result.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.UserCloud;
import com.velritra.jianao.ccmp.contract.CloudSaveContract;
import com.velritra.jianao.ui.adapter.CloudAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CloudSaveModule_ProvideCloudSaveAdapterFactory implements Factory<CloudAdapter> {
  /**
   * Supplies the list the adapter shows.
   */
  private final Provider<List<UserCloud>> datasProvider;

  private final Provider<CloudSaveContract.View> viewProvider;

  public CloudSaveModule_ProvideCloudSaveAdapterFactory(Provider<List<UserCloud>> datasProvider,
      Provider<CloudSaveContract.View> viewProvider) {
    this.datasProvider = datasProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CloudAdapter get() {
    // Both providers are queried on each call, and a new adapter is returned.
    return provideCloudSaveAdapter(datasProvider.get(), viewProvider.get());
  }

  public static CloudSaveModule_ProvideCloudSaveAdapterFactory create(
      Provider<List<UserCloud>> datasProvider,
      Provider<CloudSaveContract.View> viewProvider) {
    // Creates a new factory on each call.
    return new CloudSaveModule_ProvideCloudSaveAdapterFactory(datasProvider, viewProvider);
  }

  public static CloudAdapter provideCloudSaveAdapter(List<UserCloud> datas, CloudSaveContract.View view) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNull(CloudSaveModule.provideCloudSaveAdapter(datas, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
