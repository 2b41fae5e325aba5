/*
 * Dagger factory that builds a WorkScheduler, the type DefaultScheduler takes as its uploader. It
 * is built from a Context, an EventStore, a SchedulerConfig (the type BackendFactory produces) and
 * a Clock. Each get() resolves all four providers and hands them to UploaderModule.provide.
 */
package app.scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

public final class UploaderFactory implements Factory<WorkScheduler> {
    private final Provider<Context> contextProvider;

    private final Provider<EventStore> storeProvider;

    private final Provider<SchedulerConfig> backendProvider;

    private final Provider<Clock> clockProvider;

    public UploaderFactory(
            Provider<Context> contextProvider,
            Provider<EventStore> storeProvider,
            Provider<SchedulerConfig> backendProvider,
            Provider<Clock> clockProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.backendProvider = backendProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public WorkScheduler get() {
        // The providers are resolved in the same order provideUploader declares its parameters,
        // and a new uploader is built on every call.
        return provideUploader(
                contextProvider.get(),
                storeProvider.get(),
                backendProvider.get(),
                clockProvider.get());
    }

    public static UploaderFactory create(
            Provider<Context> contextProvider,
            Provider<EventStore> storeProvider,
            Provider<SchedulerConfig> backendProvider,
            Provider<Clock> clockProvider) {
        return new UploaderFactory(
                contextProvider,
                storeProvider,
                backendProvider,
                clockProvider);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException if UploaderModule.provide returns
     * null, so a missing uploader fails here instead of later inside DefaultScheduler.
     */
    public static WorkScheduler provideUploader(
            Context context,
            EventStore eventStore,
            SchedulerConfig remoteBackend,
            Clock systemClock) {
        return Preconditions.checkNotNull(
                UploaderModule.provide(context, eventStore, remoteBackend, systemClock));
    }
}
