/*
 * Dagger factory for the Client binding; each get() call asks the module again and rejects a null
 * result.
 */
package di.providers;

import client.Client;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientProvider implements Factory {
    private final AppModule module;

    public ClientProvider(AppModule module) {
        this.module = module;
    }

    public static ClientProvider create(AppModule module) {
        return new ClientProvider(module);
    }

    public static Client provideClient(AppModule instance) {
        // A null from the module fails here with Dagger's standard message instead of being handed
        // to the caller.
        return (Client) Preconditions.checkNotNull(instance.client(),"Cannot return null from a "+
                "non-@Nullable @Provides method");
    }

    @Override
    public Client get() {
        return provideClient(module);
    }
}
