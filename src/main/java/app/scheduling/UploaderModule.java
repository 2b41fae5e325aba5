/*
 * Chooses the scheduler that uploads stored events. On API 21 and above it is a JobInfoScheduler
 * over the event store and config. Below that it is an AlarmManagerScheduler, which also takes the
 * clock.
 */
package app.scheduling;

import android.content.Context;
import android.os.Build;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * Provides the uploader: the job scheduler where the platform has one, else the alarm manager,
 * which needs the clock.
 */
public final class UploaderModule {
    /**
     * Never instantiated; provide is the class's entry point.
     */
    private UploaderModule() {
    }

    static WorkScheduler provide(
            Context context, EventStore eventStore, SchedulerConfig config, Clock clock) {
        // LOLLIPOP is API 21, the first level with JobScheduler, so older devices take the alarm
        // path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new JobInfoScheduler(context, eventStore, config);
        }
        return new AlarmManagerScheduler(context, eventStore, clock, config);
    }
}
