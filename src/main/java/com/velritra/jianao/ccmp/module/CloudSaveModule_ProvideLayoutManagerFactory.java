/*
 * Dagger Factory for the cloud-save layout manager. Each get reads the view from its provider and
 * forwards it to CloudSaveModule.provideLayoutManager, which builds the manager on the view's
 * activity.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.CloudSaveContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CloudSaveModule_ProvideLayoutManagerFactory implements Factory<BaseLinearLayoutManager> {
  /**
   * Supplies the view whose activity is the manager's context.
   */
  private final Provider<CloudSaveContract.View> viewProvider;

  public CloudSaveModule_ProvideLayoutManagerFactory(
      Provider<CloudSaveContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseLinearLayoutManager get() {
    // A new layout manager is built per call.
    return provideLayoutManager(viewProvider.get());
  }

  public static CloudSaveModule_ProvideLayoutManagerFactory create(
      Provider<CloudSaveContract.View> viewProvider) {
    // Creates a new factory each time.
    return new CloudSaveModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static BaseLinearLayoutManager provideLayoutManager(CloudSaveContract.View view) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNull(CloudSaveModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
