/*
 * Dagger factory that returns the module's Config and asks the module again on each get() call
 * without caching.
 */
package di.providers;

import config.Config;
import dagger.internal.Factory;

public final class ConfigProvider implements Factory {
    private final AppModule module;

    public ConfigProvider(AppModule module) {
        this.module = module;
    }

    public static ConfigProvider create(AppModule module) {
        return new ConfigProvider(module);
    }

    public static Config provideConfig(AppModule instance) {
        // Unchecked pass-through: a null Config from the module is returned as is.
        return instance.config();
    }

    @Override
    public Config get() {
        return provideConfig(module);
    }
}
