/*
 * Dagger Factory for the empty area-code list. It needs no inputs, so a single shared instance
 * serves every caller.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindPhoneModule_ProvidePhoneAreaCodeEntitiesListFactory implements Factory<List<PhoneAreaCodeEntities>> {
  @Override
  public List<PhoneAreaCodeEntities> get() {
    // Each get returns a new list from BindPhoneModule, even though the factory itself is shared.
    return providePhoneAreaCodeEntitiesList();
  }

  public static BindPhoneModule_ProvidePhoneAreaCodeEntitiesListFactory create() {
    // The holder idiom creates INSTANCE when InstanceHolder is first loaded, that is, on the first
    // create call.
    return InstanceHolder.INSTANCE;
  }

  public static List<PhoneAreaCodeEntities> providePhoneAreaCodeEntitiesList() {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNull(BindPhoneModule.providePhoneAreaCodeEntitiesList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final BindPhoneModule_ProvidePhoneAreaCodeEntitiesListFactory INSTANCE = new BindPhoneModule_ProvidePhoneAreaCodeEntitiesListFactory();
  }
}
