/*
 * Supplies RelativeLayout.LayoutParams for the user-choose screen. On every call, get pulls the
 * view from its provider and passes it to UserChooseModule.provideLayoutParams, and the static
 * helper rejects a null result.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.UserChooseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserChooseModule_ProvideLayoutParamsFactory implements Factory<RelativeLayout.LayoutParams> {
  private final Provider<UserChooseContract.View> viewProvider;

  public UserChooseModule_ProvideLayoutParamsFactory(Provider<UserChooseContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    return provideLayoutParams(viewProvider.get());
  }

  public static UserChooseModule_ProvideLayoutParamsFactory create(Provider<UserChooseContract.View> viewProvider) {
    return new UserChooseModule_ProvideLayoutParamsFactory(viewProvider);
  }

  public static RelativeLayout.LayoutParams provideLayoutParams(UserChooseContract.View view) {
    // Throws NullPointerException with the given message if the module method returns null, so
    // callers never receive a null LayoutParams.
    return Preconditions.checkNotNull(UserChooseModule.provideLayoutParams(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
