/*
 * Builds a UserMeasureAdapter on demand by fetching a UserMeasurement list and a
 * UserChooseContract.View from two providers and handing both to
 * UserChooseModule.provideUserMeasureAdapter. Each get call asks both providers again, so how
 * those providers are scoped decides whether the adapter shares one list with other consumers.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.ccmp.contract.UserChooseContract;
import com.velritra.jianao.ui.adapter.UserMeasureAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserChooseModule_ProvideUserMeasureAdapterFactory implements Factory<UserMeasureAdapter> {
  private final Provider<List<UserMeasurement>> messagesProvider;

  private final Provider<UserChooseContract.View> viewProvider;

  public UserChooseModule_ProvideUserMeasureAdapterFactory(
      Provider<List<UserMeasurement>> messagesProvider,
      Provider<UserChooseContract.View> viewProvider) {
    this.messagesProvider = messagesProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserMeasureAdapter get() {
    // Java evaluates the arguments left to right, so the messages are fetched before the view,
    // matching the module method's parameter order.
    return provideUserMeasureAdapter(messagesProvider.get(), viewProvider.get());
  }

  public static UserChooseModule_ProvideUserMeasureAdapterFactory create(
      Provider<List<UserMeasurement>> messagesProvider,
      Provider<UserChooseContract.View> viewProvider) {
    return new UserChooseModule_ProvideUserMeasureAdapterFactory(messagesProvider, viewProvider);
  }

  public static UserMeasureAdapter provideUserMeasureAdapter(List<UserMeasurement> messages,
      UserChooseContract.View view) {
    // A null adapter from the module fails here with NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNull(UserChooseModule.provideUserMeasureAdapter(messages, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
