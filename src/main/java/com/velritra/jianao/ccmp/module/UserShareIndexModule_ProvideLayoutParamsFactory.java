/*
 * Supplies RelativeLayout.LayoutParams to the Dagger graph for the user share index screen. get()
 * reads the View from viewProvider and hands it to the static provideLayoutParams, which delegates
 * to UserShareIndexModule and refuses null.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.UserShareIndexContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserShareIndexModule_ProvideLayoutParamsFactory implements Factory<RelativeLayout.LayoutParams> {
  private final Provider<UserShareIndexContract.View> viewProvider;

  public UserShareIndexModule_ProvideLayoutParamsFactory(
      Provider<UserShareIndexContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    // Each call looks the View up again and runs the module method anew; nothing is cached in this
    // factory.
    return provideLayoutParams(viewProvider.get());
  }

  public static UserShareIndexModule_ProvideLayoutParamsFactory create(
      Provider<UserShareIndexContract.View> viewProvider) {
    return new UserShareIndexModule_ProvideLayoutParamsFactory(viewProvider);
  }

  public static RelativeLayout.LayoutParams provideLayoutParams(UserShareIndexContract.View view) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(UserShareIndexModule.provideLayoutParams(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
