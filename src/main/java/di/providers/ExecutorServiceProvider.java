package di.providers;

import java.util.concurrent.ExecutorService;

import r6.b_2;
import r6.d_2;

/**
 * This class keeps no copy of the executor.
 */
public final class ExecutorServiceProvider implements b_2 {
    private final AppModule module;

    public ExecutorServiceProvider(AppModule module) {
        this.module = module;
    }

    public static ExecutorServiceProvider create(AppModule module) {
        return new ExecutorServiceProvider(module);
    }

    /**
     * The module's executor is passed through d_2.c with a non-null message, then cast; get() asks
     * the module again each call.
     */
    public static ExecutorService provideExecutorService(AppModule instance) {
        return (ExecutorService) d_2.c(instance.executorService(),"Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ExecutorService get() {
        return provideExecutorService(module);
    }
}
