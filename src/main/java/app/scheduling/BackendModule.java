package app.scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * Provides the backend's scheduling config: the library's defaults, timed by the given clock.
 */
public final class BackendModule {
    private BackendModule() {
    }

    static SchedulerConfig provide(Clock wallClock) {
        return SchedulerConfig.getDefault(wallClock);
    }
}
