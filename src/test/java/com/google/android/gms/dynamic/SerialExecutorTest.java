/*
 * Submits 20 sleeping tasks to a SerialExecutor on top of a 4-thread pool. It checks that they
 * finish in the order they were submitted and that no two ever run at once, even though the pool
 * could run four in parallel.
 */
package com.google.android.gms.dynamic;

import static org.junit.Assert.*;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class SerialExecutorTest {
    @Test
    public void runsTasksInOrderOneAtATime() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(4);
        SerialExecutor serial = new SerialExecutor(pool);
        List<Integer> order = new ArrayList<>();
        AtomicInteger running = new AtomicInteger(), most = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(20);
        for (int i = 0; i < 20; i++) {
            int n = i;
            serial.execute(() -> {
                // running counts the tasks in progress, and most keeps the highest count ever
                // seen; any overlap would push it above 1.
                most.accumulateAndGet(running.incrementAndGet(), Math::max);
                // The short sleep keeps each task running long enough for an overlap to show up.
                try { Thread.sleep(2); } catch (InterruptedException ignored) {}
                // Tasks may run on different pool threads, so adding to the shared list is
                // synchronized.
                synchronized (order) { order.add(n); }
                running.decrementAndGet();
                done.countDown();
            });
        }
        // The 5-second limit makes a stalled chain fail instead of hanging.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        pool.shutdown();
        for (int i = 0; i < 20; i++) assertEquals(i, (int) order.get(i));
        assertEquals(1, most.get());
    }
}
