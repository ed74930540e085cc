/*
 * Each instance starts its own single-thread executor, so tasks run one after another, and the
 * thread is created only when the first task is submitted.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A task queue: runs its work in order on a thread of its own.
 */
public class TaskQueue {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
}
