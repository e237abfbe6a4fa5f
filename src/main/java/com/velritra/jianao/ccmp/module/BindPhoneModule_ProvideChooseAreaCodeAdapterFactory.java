/*
 * Dagger Factory for ChooseAreaCodeAdapter. It pulls the list and the view from their providers
 * and passes them to BindPhoneModule.provideChooseAreaCodeAdapter, and it throws if that method
 * returns null.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities;
import com.velritra.jianao.ccmp.contract.BindPhoneContract;
import com.velritra.jianao.ui.adapter.ChooseAreaCodeAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindPhoneModule_ProvideChooseAreaCodeAdapterFactory implements Factory<ChooseAreaCodeAdapter> {
  /**
   * Supplies the list the adapter will display.
   */
  private final Provider<List<PhoneAreaCodeEntities>> messagesProvider;

  private final Provider<BindPhoneContract.View> viewProvider;

  public BindPhoneModule_ProvideChooseAreaCodeAdapterFactory(
      Provider<List<PhoneAreaCodeEntities>> messagesProvider,
      Provider<BindPhoneContract.View> viewProvider) {
    this.messagesProvider = messagesProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ChooseAreaCodeAdapter get() {
    // Each call asks both providers again and builds a new adapter.
    return provideChooseAreaCodeAdapter(messagesProvider.get(), viewProvider.get());
  }

  /**
   * Wraps the two providers in a new factory; unlike the no-argument factories, it is not a
   * singleton.
   */
  public static BindPhoneModule_ProvideChooseAreaCodeAdapterFactory create(
      Provider<List<PhoneAreaCodeEntities>> messagesProvider,
      Provider<BindPhoneContract.View> viewProvider) {
    return new BindPhoneModule_ProvideChooseAreaCodeAdapterFactory(messagesProvider, viewProvider);
  }

  public static ChooseAreaCodeAdapter provideChooseAreaCodeAdapter(
      List<PhoneAreaCodeEntities> datas, BindPhoneContract.View view) {
    // checkNotNull throws a NullPointerException with this message instead of letting a null
    // adapter into the graph.
    return Preconditions.checkNotNull(BindPhoneModule.provideChooseAreaCodeAdapter(datas, view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
