/*
 * Supplies an empty notification list through one stateless factory instance. Each get() calls
 * MessageModule.provideMessageList, which allocates a new ArrayList, so separate calls never share
 * a list.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.Notification;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvideMessageListFactory implements Factory<List<Notification>> {
  @Override
  public List<Notification> get() {
    return provideMessageList();
  }

  public static MessageModule_ProvideMessageListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<Notification> provideMessageList() {
    return Preconditions.checkNotNull(MessageModule.provideMessageList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holder class defers creating INSTANCE until create() first touches it; JVM class
   * initialisation makes that creation happen once, even across threads.
   */
  private static final class InstanceHolder {
    private static final MessageModule_ProvideMessageListFactory INSTANCE = new MessageModule_ProvideMessageListFactory();
  }
}
