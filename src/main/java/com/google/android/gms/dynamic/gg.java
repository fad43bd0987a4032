package com.google.android.gms.dynamic;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class gg implements Executor {
    public Runnable c;
    public final Executor a;
    public final ArrayDeque<Runnable> b;

    public gg(Executor executor) {
        this.b = new ArrayDeque<>();
        this.a = executor;
    }

    @Override
    public void execute(Runnable command) {
        synchronized(this) {
            // each task schedules the next one once it has finished
            this.b.offer(new Runnable() {
                @Override
                public void run() {
                    try {
                        command.run();
                    }
                    finally {
                        gg.this.a();
                    }
                }
            });
            if(this.c != null) {
                return;
            }

            this.a();
        }
    }

    public synchronized void a() {
        this.c = this.b.poll();
        if(this.c != null) {
            this.a.execute(this.c);
        }
    }
}
