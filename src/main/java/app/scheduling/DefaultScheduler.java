/*
 * Schedules a transport event without blocking the caller. On the executor, it looks up the
 * backend named by the TransportContext and lets that backend decorate the event. It then stores
 * the event and asks the WorkScheduler to schedule an upload, both inside the
 * SynchronizationGuard's critical section. Each outcome is reported through the
 * TransportScheduleCallback: null on success, or the exception that stopped it.
 */
package app.scheduling;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import com.google.android.datatransport.runtime.scheduling.Scheduler;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class DefaultScheduler implements Scheduler {
    private final BackendRegistry backends;
    private final Executor executor;
    private final EventStore eventStore;
    private final WorkScheduler uploader;
    private final SynchronizationGuard synchronizer;

    /**
     * Logs under TransportRuntime's logger name, so warnings from here appear with the runtime's
     * other logging.
     */
    private static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());

    public DefaultScheduler(
            Executor executor,
            BackendRegistry backends,
            WorkScheduler uploader,
            EventStore eventStore,
            SynchronizationGuard synchronizer
    ) {
        this.executor = executor;
        this.backends = backends;
        this.uploader = uploader;
        this.eventStore = eventStore;
        this.synchronizer = synchronizer;
    }

    @Override
    public void schedule(
            TransportContext transportContext,
            EventInternal event,
            TransportScheduleCallback callback
    ) {
        // event scheduling runs on the executor
        executor.execute(() -> {
            try {
                // An unregistered backend name is reported to the callback as an
                // IllegalArgumentException. It returns before anything is persisted or scheduled.
                TransportBackend backend = this.backends.get(transportContext.getBackendName());
                if(backend == null) {
                    String errorMessage = String.format(
                            "Transport backend '%s' is not registered",
                            transportContext.getBackendName()
                    );
                    logger.warning(errorMessage);
                    callback.onSchedule(new IllegalArgumentException(errorMessage));
                    return;
                }

                // Decoration happens outside the critical section, so only the stored, decorated
                // event is written and the lock is held only for the store and schedule steps.
                EventInternal decoratedEvent = backend.decorate(event);
                // Persisting and scheduling run under one guard, so the upload is requested
                // together with the write of the event it will send.
                synchronizer.runCriticalSection(() -> {
                    this.eventStore.persist(transportContext, decoratedEvent);
                    this.uploader.schedule(transportContext, 1);
                    return null;
                });
                // Success is signalled only after the critical section returns. Any exception from
                // the guard, the store or the uploader goes to the catch block instead.
                callback.onSchedule(null);
            } catch (Exception exception) {
                logger.warning("Error scheduling event " + exception.getMessage());
                // The callback gets the same exception that was logged, so the caller can tell a
                // failure from success.
                callback.onSchedule(exception);
            }
        });
    }
}
