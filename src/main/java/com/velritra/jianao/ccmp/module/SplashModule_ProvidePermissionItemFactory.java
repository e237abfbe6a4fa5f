/*
 * Supplies the splash permission list. get() fetches the view and calls
 * SplashModule.providePermissionItem, which builds a fresh list sized by the running Android
 * version.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.SplashContract;
import com.velritra.jianao.utils.permission.PermissionItem;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvidePermissionItemFactory implements Factory<List<PermissionItem>> {
  /**
   * Source of the view whose activity resolves the permission strings and icons.
   */
  private final Provider<SplashContract.View> viewProvider;

  public SplashModule_ProvidePermissionItemFactory(Provider<SplashContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public List<PermissionItem> get() {
    return providePermissionItem(viewProvider.get());
  }

  public static SplashModule_ProvidePermissionItemFactory create(
      Provider<SplashContract.View> viewProvider) {
    return new SplashModule_ProvidePermissionItemFactory(viewProvider);
  }

  public static List<PermissionItem> providePermissionItem(SplashContract.View view) {
    // Rejects a null list with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(SplashModule.providePermissionItem(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
