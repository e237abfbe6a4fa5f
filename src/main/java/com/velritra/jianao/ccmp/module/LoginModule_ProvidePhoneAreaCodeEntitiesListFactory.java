/*
 * Dagger factory for the area-code list with no dependencies. One shared factory instance comes
 * from the holder, and each get returns a fresh empty list from LoginModule.
 */
package com.velritra.jianao.ccmp.module;

import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvidePhoneAreaCodeEntitiesListFactory implements Factory {

    @Override
    public List<PhoneAreaCodeEntities> get() {
        return providePhoneAreaCodeEntitiesList();
    }

    public static LoginModule_ProvidePhoneAreaCodeEntitiesListFactory create() {
        // The JVM initialises InstanceHolder only on first access, so the instance is created
        // lazily and exactly once.
        return InstanceHolder.INSTANCE;
    }

    public static List<PhoneAreaCodeEntities> providePhoneAreaCodeEntitiesList() {
        return (List) Preconditions.checkNotNull(LoginModule.providePhoneAreaCodeEntitiesList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private static final class InstanceHolder {
        private static final LoginModule_ProvidePhoneAreaCodeEntitiesListFactory INSTANCE = new LoginModule_ProvidePhoneAreaCodeEntitiesListFactory();
    }
}
