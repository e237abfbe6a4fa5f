package di.providers;

import client.Client;
import r6.b_2;
import r6.d_2;

public final class ClientProvider implements b_2 {
    private final AppModule module;

    public ClientProvider(AppModule module) {
        this.module = module;
    }

    public static ClientProvider create(AppModule module) {
        return new ClientProvider(module);
    }

    /**
     * Same null-message wrapping as the executor binding; every get() goes back to the module.
     */
    public static Client provideClient(AppModule instance) {
        return (Client) d_2.c(instance.client(),"Cannot return null from a "+
                "non-@Nullable @Provides method");
    }

    @Override
    public Client get() {
        return provideClient(module);
    }
}
