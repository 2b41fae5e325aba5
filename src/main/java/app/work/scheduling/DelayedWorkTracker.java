/*
 * Holds back work specs from a Scheduler until their next run time, keeping at most one pending
 * runnable per work spec id. schedule cancels any pending runnable for the same id before posting
 * a new one. cancel removes and cancels the runnable by id. Both methods share the map from id to
 * runnable.
 */
package app.work.scheduling;

import java.util.HashMap;
import java.util.Map;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.Scheduler;
import androidx.work.impl.model.WorkSpec;

/**
 * Tracks delayed work to be scheduled.
 */
public class DelayedWorkTracker {

    static final String logTag = Logger.tagWithPrefix("DelayedWorkTracker");

    final Scheduler workScheduler;
    private final RunnableScheduler runnableScheduler;
    private final Map scheduledRunnables; // Not thread-safe.

    public DelayedWorkTracker(final Scheduler scheduler, final RunnableScheduler runnableScheduler) {
        this.workScheduler = scheduler;
        this.runnableScheduler = runnableScheduler;
        this.scheduledRunnables = new HashMap();
    }

    public void schedule(final WorkSpec workSpec) {
        // Rescheduling an id cancels the earlier runnable, so the work is handed over once, at the
        // newest time.
        Runnable previous = (Runnable) this.scheduledRunnables.remove(workSpec.id);
        if (previous != null) {
            this.runnableScheduler.cancel(previous);
        }
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Logger.get().debug(DelayedWorkTracker.logTag, String.format("Scheduling work %s", workSpec.id));
                // The runnable doesn't remove its own map entry, so the id stays mapped after it
                // runs until the next schedule or cancel.
                DelayedWorkTracker.this.workScheduler.schedule(workSpec);
            }
        };
        this.scheduledRunnables.put(workSpec.id, runnable);
        final long currentTimeMillis = System.currentTimeMillis();
        // For example, a next run time of 10,000 ms with now at 4,000 gives a delay of 6,000 ms. A
        // time already past gives a negative delay, passed on unchanged.
        final long delay = workSpec.calculateNextRunTime() - currentTimeMillis;
        this.runnableScheduler.scheduleWithDelay(delay, runnable);
    }

    public void cancel(final String workSpecId) {
        // An id that has nothing pending finds no runnable, so the call does nothing.
        final Runnable runnable = (Runnable) this.scheduledRunnables.remove(workSpecId);
        if (runnable != null) {
            this.runnableScheduler.cancel(runnable);
        }
    }
}
