/*
 * Tests three Firebase Crashlytics helpers whose dependencies arrive late or come from the system:
 * DeferredNativeComponent, ProcessDetector and RolloutsRegistrar. LateDeferred lets each test
 * choose when a Deferred's value arrives, so the helpers can be checked both before and after
 * arrival. The process lists come from Robolectric's ActivityManager shadow. The rollouts test
 * follows one rollout update from the registered subscriber into UserMetadata.
 */
package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.os.Process;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.NativeSessionFileProvider;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.crashlytics.internal.persistence.FileStore;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CrashComponentsTest {
    /** A deferred whose value arrives when the test says so. */
    static final class LateDeferred<T> implements Deferred<T> {
        /**
         * Handlers added before arrive are kept here; the rollouts test reads the list to see that
         * nothing was registered.
         */
        final List<DeferredHandler<T>> handlers = new ArrayList<>();
        /**
         * Stays null until arrive. Once it is set, whenAvailable calls a new handler at once
         * instead of queuing it.
         */
        Provider<T> provider;

        public void whenAvailable(DeferredHandler<T> handler) {
            if (provider != null) handler.handle(provider); else handlers.add(handler);
        }

        void arrive(T value) {
            provider = () -> value;
            // Handlers queued earlier run in the order they were added, on the calling thread,
            // before arrive returns.
            handlers.forEach(handler -> handler.handle(provider));
        }
    }

    @Test
    public void nativeComponentAnswersEmptyUntilItArrivesThenForwards() {
        // This proxy answers null from every method. It is only compared by identity, to show that
        // the component passes back the real provider.
        NativeSessionFileProvider files = (NativeSessionFileProvider) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {NativeSessionFileProvider.class}, (p, m, a) -> null);
        List<String> prepared = new ArrayList<>();
        // real records each prepareNativeSession call as id/gen/at and reports crash data only for
        // session s1. Forwarded answers therefore differ from the empty answers given before
        // arrival.
        CrashlyticsNativeComponent real = new CrashlyticsNativeComponent() {
            public boolean hasCrashDataForCurrentSession() { return true; }
            public boolean hasCrashDataForSession(String id) { return id.equals("s1"); }
            public void prepareNativeSession(String id, String gen, long at, StaticSessionData d) { prepared.add(id + "/" + gen + "/" + at); }
            public NativeSessionFileProvider getSessionFileProvider(String id) { return files; }
        };
        LateDeferred<CrashlyticsNativeComponent> deferred = new LateDeferred<>();
        DeferredNativeComponent component = new DeferredNativeComponent(deferred);
        // Before arrival the component is expected to give a provider whose minidump file is null,
        // and false from both crash-data queries.
        assertNull(component.getSessionFileProvider("s1").getMinidumpFile());
        assertFalse(component.hasCrashDataForCurrentSession() || component.hasCrashDataForSession("s1"));
        // The call is held rather than lost: nothing reaches real now, and arrival replays it with
        // the same arguments, recorded as s1/gen/5.
        component.prepareNativeSession("s1", "gen", 5L, null);
        assertTrue(prepared.isEmpty());

        deferred.arrive(real);
        assertEquals(Collections.singletonList("s1/gen/5"), prepared);
        // After arrival every query goes to real, including the false answer for s2.
        assertTrue(component.hasCrashDataForCurrentSession() && component.hasCrashDataForSession("s1"));
        assertFalse(component.hasCrashDataForSession("s2"));
        assertSame(files, component.getSessionFileProvider("s1"));
    }

    @Test
    public void processDetectorListsThisAppsProcessesAndFindsTheCurrentOne() {
        Context context = RuntimeEnvironment.getApplication();
        int uid = context.getApplicationInfo().uid;
        String name = context.getApplicationInfo().processName;
        // Two processes share the app's uid. own has this pid and the app's process name; remote
        // has the ":remote" suffix and another pid. The third process has another uid.
        RunningAppProcessInfo own = process(name, Process.myPid(), uid, 100);
        RunningAppProcessInfo remote = process(name + ":remote", Process.myPid() + 1, uid, 200);
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Shadows.shadowOf(am).setProcesses(Arrays.asList(own, remote, process("x", 9, uid + 1, 100)));

        // Only the two processes with the app's uid are expected, in the order given, each built
        // from its name, pid and importance. Only own is flagged as the default process.
        List<?> running = ProcessDetector.INSTANCE.getRunningProcesses(context);
        assertEquals(Arrays.asList(
                ProcessDetector.INSTANCE.buildProcessInfo(name, own.pid, 100, true),
                ProcessDetector.INSTANCE.buildProcessInfo(name + ":remote", remote.pid, 200, false)), running);
        // The current process is expected to be the listed entry for own.
        assertEquals(running.get(0), ProcessDetector.INSTANCE.getCurrentProcess(context));

        // With no entry for this pid, the test expects a fallback built from this pid, with
        // importance 0 and the default flag false.
        Shadows.shadowOf(am).setProcesses(Collections.singletonList(remote));
        ProcessDetails fallback = ProcessDetector.INSTANCE.getCurrentProcess(context);
        assertEquals(Process.myPid() + "/0/false",
                fallback.getPid() + "/" + fallback.getImportance() + "/" + fallback.isDefaultProcess());

        // createProcessInfo(name, pid, importance) is expected to equal buildProcessInfo with the
        // default flag false.
        assertEquals(ProcessDetector.INSTANCE.buildProcessInfo("p", 7, 3, false),
                ProcessDetector.INSTANCE.createProcessInfo("p", 7, 3));
    }

    private static RunningAppProcessInfo process(String name, int pid, int uid, int importance) {
        RunningAppProcessInfo info = new RunningAppProcessInfo(name, pid, null);
        info.uid = uid;
        info.importance = importance;
        return info;
    }

    @Test
    public void rolloutsListenerIsRegisteredWithTheInteropOnceItArrives() {
        LateDeferred<FirebaseRemoteConfigInterop> deferred = new LateDeferred<>();
        RolloutsRegistrar registrar = new RolloutsRegistrar(deferred);
        // Earlier log entries are cleared, so the first FirebaseCrashlytics message read below
        // comes from this call.
        ShadowLog.clear();
        // With null metadata the registrar is expected to log the failure and add no handler to
        // the deferred.
        registrar.registerRolloutsListener(null);
        assertTrue(deferred.handlers.isEmpty());
        assertEquals("Didn't successfully register with UserMetadata for rollouts listener",
                ShadowLog.getLogsForTag("FirebaseCrashlytics").get(0).msg);

        // One single-thread executor fills both CrashlyticsWorkers arguments and is shut down at
        // the end of the test.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        UserMetadata metadata = new UserMetadata("session",
                new FileStore(RuntimeEnvironment.getApplication()), new CrashlyticsWorkers(executor, executor));
        registrar.registerRolloutsListener(metadata);
        List<Object> registered = new ArrayList<>();
        // The arriving interop is a lambda that records the namespace and subscriber it receives.
        // The registrar is expected to subscribe under the namespace "firebase".
        deferred.arrive((namespace, subscriber) -> { registered.add(namespace); registered.add(subscriber); });
        assertEquals("firebase", registered.get(0));

        ((RolloutsStateSubscriber) registered.get(1)).onRolloutsStateChanged(RolloutsState.create(Collections.singleton(
                RolloutAssignment.builder().setRolloutId("r1").setVariantId("v1").setParameterKey("k")
                        .setParameterValue("on").setTemplateVersion(2).build())));
        // A rollouts state pushed through the captured subscriber is expected to appear in the
        // metadata's rollouts state, here as rollout r1.
        assertEquals("r1", metadata.getRolloutsState().get(0).getRolloutVariant().getRolloutId());
        executor.shutdown();
    }
}
