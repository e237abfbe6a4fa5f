/*
 * Supplies PubModel for dependency injection: get() takes a RepositoryManager from the stored
 * Provider and passes it to newInstance, so every get() call builds a new PubModel.
 */
package com.velritra.jianao.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.RepositoryManager;

public final class PubModel_Factory implements Factory<PubModel> {
    private final Provider repositoryManagerProvider;

    public PubModel_Factory(Provider repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static PubModel_Factory create(Provider repositoryManagerProvider) {
        return new PubModel_Factory(repositoryManagerProvider);
    }

    /**
     * Static entry for callers that already hold a RepositoryManager, bypassing the provider.
     */
    public static PubModel newInstance(RepositoryManager repositoryManager) {
        return new PubModel(repositoryManager);
    }

    @Override
    public PubModel get() {
        return newInstance((RepositoryManager) this.repositoryManagerProvider.get());
    }
}
