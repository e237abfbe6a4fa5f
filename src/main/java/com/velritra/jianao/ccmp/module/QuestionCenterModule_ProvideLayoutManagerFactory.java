/*
 * Supplies a BaseLinearLayoutManager for the question center screen. get casts the value from its
 * view provider to QuestionCenterContract.View and calls
 * QuestionCenterModule.provideLayoutManager, which builds the manager on the view's activity. No
 * instance is kept, so each get call creates a new manager. create wraps a provider in a new
 * factory, and the static provide method throws a NullPointerException with a fixed message on a
 * null result.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.ccmp.contract.QuestionCenterContract;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class QuestionCenterModule_ProvideLayoutManagerFactory implements Factory<BaseLinearLayoutManager> {
  private final Provider viewProvider;

  public QuestionCenterModule_ProvideLayoutManagerFactory(Provider viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseLinearLayoutManager get() {
    return provideLayoutManager((QuestionCenterContract.View) viewProvider.get());
  }

  public static QuestionCenterModule_ProvideLayoutManagerFactory create(Provider viewProvider) {
    return new QuestionCenterModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static BaseLinearLayoutManager provideLayoutManager(QuestionCenterContract.View view) {
    return Preconditions.checkNotNull(QuestionCenterModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
