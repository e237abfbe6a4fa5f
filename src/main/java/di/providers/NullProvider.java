/*
 * Dagger factory for the NullValue binding whose result is discarded at every level, so callers
 * always receive null.
 */
package di.providers;

import dagger.internal.Factory;
import values.NullValue;

public final class NullProvider implements Factory {
    private final AppModule module;

    public NullProvider(AppModule module) {
        this.module = module;
    }

    public static NullProvider create(AppModule module) {
        return new NullProvider(module);
    }

    // The module is still consulted, but this binding always yields null.
    public static NullValue provideNull(AppModule instance) {
        instance.nullValue();
        return null;
    }

    public NullValue provide() {
        // Both provide() and get() still go through provideNull, so each call invokes the module's
        // nullValue() once.
        provideNull(module);
        return null;
    }

    @Override
    public Object get() {
        provide();
        return null;
    }
}
