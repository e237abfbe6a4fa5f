/*
 * Supplies a UserShareIndexAdapter to the Dagger graph. get() resolves two inputs, the
 * UserSharePermission list and the screen View, then passes both to the static
 * provideUserShareIndexAdapter, which calls UserShareIndexModule.provideUserShareIndexAdapter and
 * rejects a null result. The list comes from its own provider, which for this screen can be the
 * list factory beside this one.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.UserSharePermission;
import com.velritra.jianao.ccmp.contract.UserShareIndexContract;
import com.velritra.jianao.ui.adapter.UserShareIndexAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserShareIndexModule_ProvideUserShareIndexAdapterFactory implements Factory<UserShareIndexAdapter> {
  /**
   * Supplies the permission list the adapter is built with; it is resolved before viewProvider on
   * each get().
   */
  private final Provider<List<UserSharePermission>> messagesProvider;

  private final Provider<UserShareIndexContract.View> viewProvider;

  public UserShareIndexModule_ProvideUserShareIndexAdapterFactory(
      Provider<List<UserSharePermission>> messagesProvider,
      Provider<UserShareIndexContract.View> viewProvider) {
    this.messagesProvider = messagesProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserShareIndexAdapter get() {
    // Argument order matters: the list is resolved first, then the View, matching the module
    // method's parameter order.
    return provideUserShareIndexAdapter(messagesProvider.get(), viewProvider.get());
  }

  public static UserShareIndexModule_ProvideUserShareIndexAdapterFactory create(
      Provider<List<UserSharePermission>> messagesProvider,
      Provider<UserShareIndexContract.View> viewProvider) {
    return new UserShareIndexModule_ProvideUserShareIndexAdapterFactory(messagesProvider, viewProvider);
  }

  public static UserShareIndexAdapter provideUserShareIndexAdapter(List<UserSharePermission> messages,
      UserShareIndexContract.View view) {
    // A null adapter from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(UserShareIndexModule.provideUserShareIndexAdapter(messages, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
