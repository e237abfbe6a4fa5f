/*
 * Provides an empty device list through one shared stateless factory. Each get() calls
 * MyDeviceModule.provideMyDeviceList, which allocates a new ArrayList, so separate calls never
 * share a list.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.Device;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyDeviceModule_ProvideMyDeviceListFactory implements Factory<List<Device>> {
  @Override
  public List<Device> get() {
    return provideMyDeviceList();
  }

  public static MyDeviceModule_ProvideMyDeviceListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<Device> provideMyDeviceList() {
    return Preconditions.checkNotNull(MyDeviceModule.provideMyDeviceList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holder class creates INSTANCE once, lazily, on the first create() call, relying on JVM class
   * initialisation.
   */
  private static final class InstanceHolder {
    private static final MyDeviceModule_ProvideMyDeviceListFactory INSTANCE = new MyDeviceModule_ProvideMyDeviceListFactory();
  }
}
