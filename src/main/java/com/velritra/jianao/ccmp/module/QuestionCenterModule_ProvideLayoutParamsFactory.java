/*
 * Supplies RelativeLayout.LayoutParams to Dagger for the question center screen. get() asks the
 * view provider for the current QuestionCenterContract.View, passes it to
 * QuestionCenterModule.provideLayoutParams, and rejects a null result.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import com.velritra.jianao.ccmp.contract.QuestionCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionCenterModule_ProvideLayoutParamsFactory implements Factory<RelativeLayout.LayoutParams> {
  /**
   * Resolved again on each get(), so the provider's own scoping decides which view instance is
   * used.
   */
  private final Provider<QuestionCenterContract.View> viewProvider;

  public QuestionCenterModule_ProvideLayoutParamsFactory(Provider<QuestionCenterContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RelativeLayout.LayoutParams get() {
    return provideLayoutParams(viewProvider.get());
  }

  public static QuestionCenterModule_ProvideLayoutParamsFactory create(
      Provider<QuestionCenterContract.View> viewProvider) {
    return new QuestionCenterModule_ProvideLayoutParamsFactory(viewProvider);
  }

  public static RelativeLayout.LayoutParams provideLayoutParams(QuestionCenterContract.View view) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(QuestionCenterModule.provideLayoutParams(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
