/*
 * Dagger factory that returns the module's Options.Builder and asks the module again on each get()
 * call instead of caching.
 */
package di.providers;

import dagger.internal.Factory;

public final class BuilderProvider implements Factory {
    private final AppModule module;

    public BuilderProvider(AppModule module) {
        this.module = module;
    }

    public static BuilderProvider create(AppModule module) {
        return new BuilderProvider(module);
    }

    public static Options.Builder provideBuilder(AppModule instance) {
        // No null check here, so whatever the module returns, null included, reaches the caller.
        return instance.builder();
    }

    @Override
    public Options.Builder get() {
        return provideBuilder(module);
    }
}
