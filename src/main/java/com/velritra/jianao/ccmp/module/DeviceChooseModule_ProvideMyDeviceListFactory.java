/*
 * Supplies an empty Device list on each get() by calling DeviceChooseModule.provideMyDeviceList.
 * That method needs no inputs, so create() hands back one shared factory instead of allocating a
 * new one.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.Device;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceChooseModule_ProvideMyDeviceListFactory implements Factory<List<Device>> {
  @Override
  public List<Device> get() {
    return provideMyDeviceList();
  }

  public static DeviceChooseModule_ProvideMyDeviceListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<Device> provideMyDeviceList() {
    return Preconditions.checkNotNull(DeviceChooseModule.provideMyDeviceList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Loaded only on first access, and JVM class initialization runs once, so every create() call
   * returns the same INSTANCE.
   */
  private static final class InstanceHolder {
    private static final DeviceChooseModule_ProvideMyDeviceListFactory INSTANCE = new DeviceChooseModule_ProvideMyDeviceListFactory();
  }
}
