package di.providers;

import config.Config;
import r6.b_2;

public final class ConfigProvider implements b_2 {
    private final AppModule module;

    public ConfigProvider(AppModule module) {
        this.module = module;
    }

    public static ConfigProvider create(AppModule module) {
        return new ConfigProvider(module);
    }

    /**
     * Unlike the executor and client bindings, the module's config is returned without a null
     * check.
     */
    public static Config provideConfig(AppModule instance) {
        return instance.config();
    }

    @Override
    public Config get() {
        return provideConfig(module);
    }
}
