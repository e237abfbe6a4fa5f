/*
 * Builds a UserMeasureAdapter from an injected UserMeasurement list and the measurement screen's
 * view. Both providers are kept from construction and resolved inside get(), the list first and
 * then the view. UserMeasureModule.provideUserMeasureAdapter then creates a new adapter over that
 * list with the view's Activity as context, and a null return raises NullPointerException.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.ccmp.contract.UserMeasureContract;
import com.velritra.jianao.ui.adapter.UserMeasureAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserMeasureModule_ProvideUserMeasureAdapterFactory implements Factory<UserMeasureAdapter> {
  /**
   * Supplies the UserMeasurement list that becomes the adapter's data; it is resolved again on
   * every get().
   */
  private final Provider<List<UserMeasurement>> messagesProvider;

  private final Provider<UserMeasureContract.View> viewProvider;

  public UserMeasureModule_ProvideUserMeasureAdapterFactory(
      Provider<List<UserMeasurement>> messagesProvider,
      Provider<UserMeasureContract.View> viewProvider) {
    this.messagesProvider = messagesProvider;
    this.viewProvider = viewProvider;
  }

  public static UserMeasureModule_ProvideUserMeasureAdapterFactory create(
      Provider<List<UserMeasurement>> messagesProvider,
      Provider<UserMeasureContract.View> viewProvider) {
    return new UserMeasureModule_ProvideUserMeasureAdapterFactory(messagesProvider, viewProvider);
  }

  public static UserMeasureAdapter provideUserMeasureAdapter(
      List<UserMeasurement> userMeasurements, UserMeasureContract.View view) {
    return Preconditions.checkNotNull(UserMeasureModule.provideUserMeasureAdapter(userMeasurements, view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserMeasureAdapter get() {
    return provideUserMeasureAdapter(messagesProvider.get(), viewProvider.get());
  }
}
