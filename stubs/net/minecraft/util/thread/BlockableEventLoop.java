// Stand-in for the host's BlockableEventLoop.
package net.minecraft.util.thread;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

/** Work handed to this thread's loop runs when the loop next runs its tasks. */
public abstract class BlockableEventLoop<R extends Runnable> implements Executor {
    private final Queue<Runnable> pending = new ArrayDeque<>();

    public void execute(Runnable task) { pending.add(task); }

    public void m_18699_() {
        for (Runnable task; (task = pending.poll()) != null; ) task.run();
    }
}
