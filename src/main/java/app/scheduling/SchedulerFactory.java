/*
 * Dagger factory for DefaultScheduler. Each get() pulls a fresh value from all five providers and
 * builds a new scheduler, with no caching here. The arguments keep the constructor's order:
 * executor, backends, uploader, store, synchronizer. This order matters because newScheduler
 * passes them by position.
 */
package app.scheduling;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import java.util.concurrent.Executor;

public final class SchedulerFactory implements Factory<DefaultScheduler> {
    private final Provider<Executor> executorProvider;

    private final Provider<BackendRegistry> backendsProvider;

    private final Provider<WorkScheduler> uploaderProvider;

    private final Provider<EventStore> storeProvider;

    private final Provider<SynchronizationGuard> synchronizerProvider;

    public SchedulerFactory(
            Provider<Executor> executorProvider,
            Provider<BackendRegistry> backendsProvider,
            Provider<WorkScheduler> uploaderProvider,
            Provider<EventStore> storeProvider,
            Provider<SynchronizationGuard> synchronizerProvider) {
        this.executorProvider = executorProvider;
        this.backendsProvider = backendsProvider;
        this.uploaderProvider = uploaderProvider;
        this.storeProvider = storeProvider;
        this.synchronizerProvider = synchronizerProvider;
    }

    @Override
    public DefaultScheduler get() {
        return newScheduler(executorProvider.get(),
                backendsProvider.get(),
                uploaderProvider.get(),
                storeProvider.get(),
                synchronizerProvider.get());
    }

    /**
     * Despite its name, this returns a new SchedulerFactory, not a scheduler. newScheduler is the
     * method that builds a DefaultScheduler directly.
     */
    public static SchedulerFactory newInstance(Provider<Executor> executorProvider, Provider<BackendRegistry> backendsProvider, Provider<WorkScheduler> uploaderProvider, Provider<EventStore> storeProvider, Provider<SynchronizationGuard> synchronizerProvider) {
        return new SchedulerFactory(executorProvider, backendsProvider, uploaderProvider, storeProvider, synchronizerProvider);
    }

    /**
     * Builds the scheduler straight from ready values, with no providers involved. This is the
     * path get() uses after it has resolved each provider.
     */
    public static DefaultScheduler newScheduler(Executor executor, BackendRegistry backends, WorkScheduler uploader, EventStore store, SynchronizationGuard synchronizer) {
        return new DefaultScheduler(executor, backends, uploader, store, synchronizer);
    }
}
