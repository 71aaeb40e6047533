package su.ixneren.lib.api.server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for metalib's server task queue: tasks run on the server's next tick; a task that
 * throws is reported and the others still run.
 */
public final class QueueMainThread {

    private static final Queue<Runnable> TASKS = new ConcurrentLinkedQueue<>();

    private QueueMainThread() {
    }

    public static void addProtected(Runnable task) {
        TASKS.add(task);
    }

    /** Runs the queued tasks; the host calls it on the server's tick. */
    public static void runAll() {
        for (Runnable task; (task = TASKS.poll()) != null; ) {
            try {
                task.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    public static void clear() {
        TASKS.clear();
    }
}
