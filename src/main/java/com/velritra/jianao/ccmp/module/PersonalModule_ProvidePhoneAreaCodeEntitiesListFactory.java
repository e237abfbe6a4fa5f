/*
 * Supplies the phone area code list from PersonalModule.providePhoneAreaCodeEntitiesList and
 * rejects a null result with a NullPointerException. The factory has no dependencies, so create
 * always returns the one instance held in the nested holder class. get itself calls the module on
 * every invocation.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalModule_ProvidePhoneAreaCodeEntitiesListFactory implements Factory<List<PhoneAreaCodeEntities>> {
  @Override
  public List<PhoneAreaCodeEntities> get() {
    return providePhoneAreaCodeEntitiesList();
  }

  public static PersonalModule_ProvidePhoneAreaCodeEntitiesListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<PhoneAreaCodeEntities> providePhoneAreaCodeEntitiesList() {
    return Preconditions.checkNotNull(PersonalModule.providePhoneAreaCodeEntitiesList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final PersonalModule_ProvidePhoneAreaCodeEntitiesListFactory INSTANCE = new PersonalModule_ProvidePhoneAreaCodeEntitiesListFactory();
  }
}
