/*
 * Creates threads from the platform default factory, each running its task inside a
 * PriorityRunnable built with argument 2, and renames each thread prefix[n].
 */
package app.util.thread;

import app.util.concurrent.PriorityRunnable;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String prefix;
    public final AtomicInteger threadCount = new AtomicInteger();

    public NamedThreadFactory(String prefix) {
        this.prefix = prefix;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        PriorityRunnable priorityRunnable = new PriorityRunnable(runnable, 2);
        Thread newThread = this.defaultFactory.newThread(priorityRunnable);
        // The atomic counter gives each thread a distinct number even under concurrent calls,
        // starting at 0: prefix "io" yields io[0], then io[1], and so on.
        int andIncrement = this.threadCount.getAndIncrement();
        newThread.setName(this.prefix + "[" + andIncrement + "]");
        return newThread;
    }
}
