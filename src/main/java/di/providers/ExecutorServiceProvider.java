package di.providers;

import java.util.concurrent.ExecutorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class keeps no copy of the executor.
 */
public final class ExecutorServiceProvider implements Factory {
    private final AppModule module;

    public ExecutorServiceProvider(AppModule module) {
        this.module = module;
    }

    public static ExecutorServiceProvider create(AppModule module) {
        return new ExecutorServiceProvider(module);
    }

    /**
     * The module's executor is passed through Preconditions.checkNotNull with a non-null message, then cast; get() asks
     * the module again each call.
     */
    public static ExecutorService provideExecutorService(AppModule instance) {
        return (ExecutorService) Preconditions.checkNotNull(instance.executorService(),"Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ExecutorService get() {
        return provideExecutorService(module);
    }
}
