package app.scheduling;

import backend.BackendRegistry;
import di.Factory;
import provider.Provider;
import store.EventStore;
import sync.Synchronizer;
import uploader.Uploader;

import java.util.concurrent.Executor;

/**
 * Builds a DefaultScheduler from providers. Every get() asks each provider again and creates a new
 * scheduler.
 */
public final class SchedulerFactory implements Factory<DefaultScheduler> {
    private final Provider<Executor> executorProvider;

    private final Provider<BackendRegistry> backendsProvider;

    private final Provider<Uploader> uploaderProvider;

    private final Provider<EventStore> storeProvider;

    private final Provider<Synchronizer> synchronizerProvider;

    public SchedulerFactory(
            Provider<Executor> executorProvider,
            Provider<BackendRegistry> backendsProvider,
            Provider<Uploader> uploaderProvider,
            Provider<EventStore> storeProvider,
            Provider<Synchronizer> synchronizerProvider) {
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
     * Only wraps the providers; none of them is called until get().
     */
    public static SchedulerFactory newInstance(Provider<Executor> executorProvider, Provider<BackendRegistry> backendsProvider, Provider<Uploader> uploaderProvider, Provider<EventStore> storeProvider, Provider<Synchronizer> synchronizerProvider) {
        return new SchedulerFactory(executorProvider, backendsProvider, uploaderProvider, storeProvider, synchronizerProvider);
    }

    /**
     * Static, so a scheduler can be built straight from instances without any providers.
     */
    public static DefaultScheduler newScheduler(Executor executor, BackendRegistry backends, Uploader uploader, EventStore store, Synchronizer synchronizer) {
        return new DefaultScheduler(executor, backends, uploader, store, synchronizer);
    }
}
