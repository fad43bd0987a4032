/*
 * Runs submitted tasks one at a time, in the order given, on the wrapped executor. execute wraps
 * each command so that scheduleNext polls the queue when the command ends, even if it throws.
 * active holds the task most recently handed off, and while it is non-null a chain is already
 * running.
 */
package com.google.android.gms.dynamic;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
    public Runnable active;
    public final Executor executor;
    public final ArrayDeque<Runnable> tasks;

    public SerialExecutor(Executor executor) {
        this.tasks = new ArrayDeque<>();
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        synchronized(this) {
            // each task schedules the next one once it has finished
            this.tasks.offer(new Runnable() {
                @Override
                public void run() {
                    try {
                        command.run();
                    }
                    finally {
                        SerialExecutor.this.scheduleNext();
                    }
                }
            });
            // A running chain reaches the new task by itself, so starting another here would run
            // two tasks at once.
            if(this.active != null) {
                return;
            }

            this.scheduleNext();
        }
    }

    public synchronized void scheduleNext() {
        this.active = this.tasks.poll();
        if(this.active != null) {
            this.executor.execute(this.active);
        }
    }
}
