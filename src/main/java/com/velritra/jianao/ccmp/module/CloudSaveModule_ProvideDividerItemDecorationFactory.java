/*
 * Dagger Factory for the cloud-save divider. Each get reads the view from its provider and passes
 * it to CloudSaveModule.provideDividerItemDecoration, which needs the activity to create the
 * divider and load its drawable.
 */
package com.velritra.jianao.ccmp.module;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.velritra.jianao.ccmp.contract.CloudSaveContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CloudSaveModule_ProvideDividerItemDecorationFactory implements Factory<DividerItemDecoration> {
  /**
   * Supplies the view whose activity gives the divider its context.
   */
  private final Provider<CloudSaveContract.View> viewProvider;

  public CloudSaveModule_ProvideDividerItemDecorationFactory(
      Provider<CloudSaveContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DividerItemDecoration get() {
    // Returns a new divider on every call.
    return provideDividerItemDecoration(viewProvider.get());
  }

  public static CloudSaveModule_ProvideDividerItemDecorationFactory create(
      Provider<CloudSaveContract.View> viewProvider) {
    // Returns a new factory each time.
    return new CloudSaveModule_ProvideDividerItemDecorationFactory(viewProvider);
  }

  public static DividerItemDecoration provideDividerItemDecoration(CloudSaveContract.View view) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNull(CloudSaveModule.provideDividerItemDecoration(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
