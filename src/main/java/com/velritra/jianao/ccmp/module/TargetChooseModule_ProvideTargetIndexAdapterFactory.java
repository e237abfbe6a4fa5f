/*
 * Supplies the TargetIndexAdapter. get() first obtains the Index list, then the view, and passes
 * both to TargetChooseModule.provideTargetIndexAdapter, rejecting a null adapter.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.Index;
import com.velritra.jianao.ccmp.contract.TargetChooseContract;
import com.velritra.jianao.ui.adapter.TargetIndexAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TargetChooseModule_ProvideTargetIndexAdapterFactory implements Factory<TargetIndexAdapter> {
  /**
   * Source of the Index list the adapter is constructed over. The field name differs from the
   * module parameter, but it carries the same list.
   */
  private final Provider<List<Index>> messagesProvider;

  private final Provider<TargetChooseContract.View> viewProvider;

  public TargetChooseModule_ProvideTargetIndexAdapterFactory(
      Provider<List<Index>> messagesProvider, Provider<TargetChooseContract.View> viewProvider) {
    this.messagesProvider = messagesProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TargetIndexAdapter get() {
    // Both providers are queried on every call, list first and then view.
    return provideTargetIndexAdapter(messagesProvider.get(), viewProvider.get());
  }

  public static TargetChooseModule_ProvideTargetIndexAdapterFactory create(
      Provider<List<Index>> messagesProvider, Provider<TargetChooseContract.View> viewProvider) {
    return new TargetChooseModule_ProvideTargetIndexAdapterFactory(messagesProvider, viewProvider);
  }

  public static TargetIndexAdapter provideTargetIndexAdapter(List<Index> list,
      TargetChooseContract.View view) {
    // A null adapter stops injection with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(TargetChooseModule.provideTargetIndexAdapter(list, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
