/*
 * Supplies a ChooseAreaCodeAdapter for injection. It reads the area-code list and the
 * PersonalContract.View from their providers and passes both to
 * PersonalModule.provideChooseAreaCodeAdapter, which builds a new adapter over that list. A null
 * result raises an exception carrying the non-@Nullable message, so injection sites never see a
 * null adapter. The static method lets callers that already hold the values skip the providers.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities;
import com.velritra.jianao.ccmp.contract.PersonalContract;
import com.velritra.jianao.ui.adapter.ChooseAreaCodeAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalModule_ProvideChooseAreaCodeAdapterFactory
    implements Factory<ChooseAreaCodeAdapter> {
  /**
   * Source of the list the adapter wraps; it is read again on every get().
   */
  private final Provider<List<PhoneAreaCodeEntities>> messagesProvider;

  /**
   * The view is read on every get() and passed through to the module method.
   */
  private final Provider<PersonalContract.View> viewProvider;

  public PersonalModule_ProvideChooseAreaCodeAdapterFactory(
      Provider<List<PhoneAreaCodeEntities>> messagesProvider,
      Provider<PersonalContract.View> viewProvider) {
    this.messagesProvider = messagesProvider;
    this.viewProvider = viewProvider;
  }

  public static PersonalModule_ProvideChooseAreaCodeAdapterFactory create(
      Provider<List<PhoneAreaCodeEntities>> messagesProvider,
      Provider<PersonalContract.View> viewProvider) {
    return new PersonalModule_ProvideChooseAreaCodeAdapterFactory(messagesProvider, viewProvider);
  }

  public static ChooseAreaCodeAdapter provideChooseAreaCodeAdapter(
      List<PhoneAreaCodeEntities> messages, PersonalContract.View view) {
    return Preconditions.checkNotNull(
        PersonalModule.provideChooseAreaCodeAdapter(messages, view),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChooseAreaCodeAdapter get() {
    // Providers are read in parameter order, list first, and nothing is cached. Repeated get()
    // calls therefore build a new adapter through the module method each time.
    return provideChooseAreaCodeAdapter(messagesProvider.get(), viewProvider.get());
  }
}
