/*
 * Tests DefaultScheduler as built by SchedulerFactory, using hand-written collaborators that all
 * write into one shared log so the order of their calls can be asserted. The executor runs work
 * inline, and the backend lookup knows only "cct". The event store is a dynamic proxy that logs
 * each call with the event's decorated metadata, or throws persistFailure. The guard logs around
 * its critical section. A second test checks that BackendFactory and UploaderFactory build their
 * products from the providers passed in.
 */
package app.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendRequest;
import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.TestClock;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SchedulingTest {
    /**
     * Filled by every fake and by the schedule callback, in call order; cleared between the cases
     * of a test.
     */
    private final List<String> log = new ArrayList<>();
    /**
     * When set, every call on the store proxy throws it instead of logging.
     */
    private RuntimeException persistFailure;

    private final EventStore store = (EventStore) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {EventStore.class}, (proxy, method, args) -> {
                if (persistFailure != null) throw persistFailure;
                // args[1] is taken as the event; logging its "decorated" metadata shows whether
                // the backend's decorate ran before persisting.
                log.add(method.getName() + " " + ((EventInternal) args[1]).get("decorated"));
                return null;
            });

    /**
     * Only the two-argument schedule logs, with its attempt number; the forced variant does
     * nothing.
     */
    private final WorkScheduler uploader = new WorkScheduler() {
        public void schedule(TransportContext context, int attempt) { log.add("upload " + attempt); }
        public void schedule(TransportContext context, int attempt, boolean force) { }
    };

    private final TransportBackend backend = new TransportBackend() {
        // Adds the "decorated" metadata that the store proxy reads back.
        public EventInternal decorate(EventInternal event) { return event.toBuilder().addMetadata("decorated", "yes").build(); }
        public BackendResponse send(BackendRequest request) { return null; }
    };

    /**
     * Runs the section on the calling thread and brackets it with enter and exit entries; exit is
     * logged only if execute returns normally.
     */
    private final SynchronizationGuard guard = new SynchronizationGuard() {
        public <T> T runCriticalSection(CriticalSection<T> section) {
            log.add("enter");
            T result = section.execute();
            log.add("exit");
            return result;
        }
    };

    /**
     * Using Runnable::run as the executor makes scheduling synchronous, so the log is complete
     * when schedule returns. Any backend name other than "cct" looks up to null.
     */
    private final DefaultScheduler scheduler = SchedulerFactory.newInstance(() -> Runnable::run,
            () -> name -> name.equals("cct") ? backend : null, () -> uploader, () -> store,
            () -> guard).get();

    /**
     * Builds a minimal event with a one-byte proto payload for the given backend name, schedules
     * it, and logs whatever the callback receives.
     */
    private void schedule(String backendName) {
        TransportContext context = TransportContext.builder().setBackendName(backendName).build();
        EventInternal event = EventInternal.builder().setTransportName("t").setEventMillis(1).setUptimeMillis(2)
                .setEncodedPayload(new EncodedPayload(Encoding.of("proto"), new byte[] {1})).build();
        scheduler.schedule(context, event, e -> log.add("callback " + e));
    }

    @Test
    public void scheduleDecoratesPersistsAndUploadsInsideTheGuardThenReportsOnce() {
        schedule("cct");
        // A null callback argument marks success; it is logged after exit, outside the guard.
        assertEquals(Arrays.asList("enter", "persist yes", "upload 1", "exit", "callback null"), log);

        log.clear();
        schedule("missing");
        // An unknown backend goes straight to the callback without entering the guard or touching
        // the store.
        assertEquals(1, log.size());
        assertTrue(log.get(0).startsWith("callback java.lang.IllegalArgumentException: Transport backend 'missing'"));

        log.clear();
        persistFailure = new IllegalStateException("disk full");
        schedule("cct");
        // When persist throws, no upload is scheduled, exit is never logged, and the exception
        // reaches the callback.
        assertEquals(Arrays.asList("enter", "callback java.lang.IllegalStateException: disk full"), log);
    }

    @Test
    public void factoriesBuildTheirProductsFromProviders() {
        TestClock clock = new TestClock(1_000L);
        BackendFactory backendFactory = BackendFactory.create(() -> clock);
        // The built config must give the same delay as the default config on the same clock for
        // these arguments.
        assertEquals(SchedulerConfig.getDefault(clock).getScheduleDelay(Priority.DEFAULT, 0, 1),
                backendFactory.get().getScheduleDelay(Priority.DEFAULT, 0, 1));

        Context context = RuntimeEnvironment.getApplication();
        WorkScheduler built = UploaderFactory.create(() -> context, () -> store, backendFactory, () -> clock).get();
        // Given a context, store, config and clock, the uploader built is a JobInfoScheduler.
        assertSame(JobInfoScheduler.class, built.getClass());

        SchedulerFactory factory = SchedulerFactory.newInstance(() -> Runnable::run, () -> name -> backend,
                () -> built, () -> store, () -> guard);
        // Each get builds a new scheduler rather than returning a cached one.
        assertNotSame(factory.get(), factory.get());
    }
}
