/*
 * Supplies a QuestionAdapter to Dagger. get() pulls the List<H5Resp> from its provider and hands
 * it to QuestionCenterModule.provideQuestionAdapter, whose result must not be null.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.H5Resp;
import com.velritra.jianao.ui.adapter.QuestionAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionCenterModule_ProvideQuestionAdapterFactory implements Factory<QuestionAdapter> {
  /**
   * The data list the adapter is built from, fetched from the provider on each get().
   */
  private final Provider<List<H5Resp>> datasProvider;

  public QuestionCenterModule_ProvideQuestionAdapterFactory(Provider<List<H5Resp>> datasProvider) {
    this.datasProvider = datasProvider;
  }

  @Override
  public QuestionAdapter get() {
    return provideQuestionAdapter(datasProvider.get());
  }

  public static QuestionCenterModule_ProvideQuestionAdapterFactory create(
      Provider<List<H5Resp>> datasProvider) {
    return new QuestionCenterModule_ProvideQuestionAdapterFactory(datasProvider);
  }

  public static QuestionAdapter provideQuestionAdapter(List<H5Resp> datas) {
    // A null adapter from the module stops injection with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(QuestionCenterModule.provideQuestionAdapter(datas), "Cannot return null from a non-@Nullable @Provides method");
  }
}
