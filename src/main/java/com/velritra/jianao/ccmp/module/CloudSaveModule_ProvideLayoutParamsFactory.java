/*
 * Supplies RelativeLayout.LayoutParams to an injection graph by asking
 * CloudSaveModule.provideLayoutParams, using the view taken from the held provider. get() resolves
 * the view on each call and delegates to the static provideLayoutParams. If the module returns
 * null, that static method throws a NullPointerException carrying the quoted message.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.CloudSaveContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CloudSaveModule_ProvideLayoutParamsFactory implements Factory<RelativeLayout.LayoutParams> {
  /**
   * Read on every get(); the view is not cached here.
   */
  private final Provider<CloudSaveContract.View> viewProvider;

  public CloudSaveModule_ProvideLayoutParamsFactory(Provider<CloudSaveContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    return provideLayoutParams(viewProvider.get());
  }

  public static CloudSaveModule_ProvideLayoutParamsFactory create(Provider<CloudSaveContract.View> viewProvider) {
    return new CloudSaveModule_ProvideLayoutParamsFactory(viewProvider);
  }

  public static RelativeLayout.LayoutParams provideLayoutParams(CloudSaveContract.View view) {
    return Preconditions.checkNotNull(CloudSaveModule.provideLayoutParams(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
