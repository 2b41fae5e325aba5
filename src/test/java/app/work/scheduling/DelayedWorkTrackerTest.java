/*
 * Tests DelayedWorkTracker with a RunnableScheduler that records pending runnables and their
 * delays in insertion order, and a Scheduler that collects the specs it receives. Scheduling the
 * same spec twice must leave one pending runnable, whose delay comes from the enqueue time and
 * initial delay. Running that runnable hands the spec on. Cancel removes it only for a matching
 * id.
 */
package app.work.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.RunnableScheduler;
import androidx.work.impl.Scheduler;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelayedWorkTrackerTest {
    @Test
    public void schedulePostsAfterTheDelayReplacingThePendingOneAndCancelRemovesIt() {
        Map<Runnable, Long> pending = new LinkedHashMap<>();
        RunnableScheduler runnables = new RunnableScheduler() {
            public void scheduleWithDelay(long delay, Runnable runnable) { pending.put(runnable, delay); }
            public void cancel(Runnable runnable) { pending.remove(runnable); }
        };
        List<WorkSpec> scheduled = new ArrayList<>();
        Scheduler scheduler = new Scheduler() {
            public void schedule(WorkSpec... specs) { scheduled.addAll(Arrays.asList(specs)); }
            public void cancel(String id) { }
            public boolean hasLimitedSchedulingSlots() { return false; }
        };
        DelayedWorkTracker tracker = new DelayedWorkTracker(scheduler, runnables);
        WorkSpec spec = new WorkSpec("w1", "app.Worker");
        spec.lastEnqueueTime = System.currentTimeMillis();
        spec.initialDelay = 5_000L;

        tracker.schedule(spec);
        tracker.schedule(spec);
        assertEquals(1, pending.size());
        long delay = pending.values().iterator().next();
        // The spec was enqueued just now with a 5000 ms initial delay, so the remaining delay is
        // at most 5000 ms. The lower bound allows for time passing between setting the enqueue
        // time and scheduling.
        assertTrue(delay > 4_000L && delay <= 5_000L);

        // Running the pending runnable by hand stands for the delay elapsing.
        pending.keySet().iterator().next().run();
        assertEquals(Arrays.asList(spec), scheduled);

        // An id with no pending work leaves the map unchanged.
        tracker.cancel("unknown");
        assertEquals(1, pending.size());
        tracker.cancel("w1");
        assertTrue(pending.isEmpty());
    }
}
