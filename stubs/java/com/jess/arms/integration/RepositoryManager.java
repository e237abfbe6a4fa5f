// Stands in for MVPArms' com.jess.arms.integration.RepositoryManager (not served): hands out one
// Retrofit service object per interface, built lazily from the app's Retrofit.
package com.jess.arms.integration;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

public class RepositoryManager implements IRepositoryManager {

    private final Provider<Retrofit> retrofit;
    private final Map<Class<?>, Object> services = new HashMap<>();

    public RepositoryManager(Provider<Retrofit> retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object s = services.get(service);
        if (s == null) {
            s = retrofit.get().create(service);
            services.put(service, s);
        }
        return (T) s;
    }
}
