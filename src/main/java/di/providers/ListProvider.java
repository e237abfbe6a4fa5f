/*
 * Dagger factory that returns the module's raw List and asks the module again on each get() call.
 */
package di.providers;

import java.util.List;

import dagger.internal.Factory;

public final class ListProvider implements Factory {
    private final AppModule module;

    public ListProvider(AppModule module) {
        this.module = module;
    }

    public static ListProvider create(AppModule module) {
        return new ListProvider(module);
    }

    public static List provideList(AppModule instance) {
        // Returns the module's list without a null check.
        return instance.list();
    }

    @Override
    public List get() {
        return provideList(module);
    }
}
