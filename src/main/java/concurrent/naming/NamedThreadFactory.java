/*
 * Creates threads through the JVM's default thread factory. Each runnable is wrapped in a
 * ThreadRunnable before the thread is made, and every thread is then renamed to the prefix.
 */
package concurrent.naming;

import e2.i_2;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {

    private final String name;
    private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public NamedThreadFactory(String prefix) {
        i_2.l(prefix, "Name must not be null");
        this.name = prefix;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        ThreadRunnable wrapped = new ThreadRunnable(runnable, 0);
        Thread thread = defaultFactory.newThread(wrapped);
        // Every thread gets exactly the prefix as its name, with no counter added, so threads from
        // one factory share a name.
        thread.setName(name);
        return thread;
    }
}
