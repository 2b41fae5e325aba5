package app.scheduling;

import android.content.Context;

import clock.Clock;
import di.Factory;
import di.Preconditions;
import provider.Provider;
import store.EventStore;
import uploader.Backend;
import uploader.Uploader;

/**
 * Every get() pulls the context, store, backend and clock afresh and builds a new Uploader through
 * UploaderModule.
 */
public final class UploaderFactory implements Factory<Uploader> {
    private final Provider<Context> contextProvider;

    private final Provider<EventStore> storeProvider;

    private final Provider<Backend> backendProvider;

    private final Provider<Clock> clockProvider;

    public UploaderFactory(
            Provider<Context> contextProvider,
            Provider<EventStore> storeProvider,
            Provider<Backend> backendProvider,
            Provider<Clock> clockProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.backendProvider = backendProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public Uploader get() {
        return provideUploader(
                contextProvider.get(),
                storeProvider.get(),
                backendProvider.get(),
                clockProvider.get());
    }

    /**
     * Only stores the four providers; none of them is called until get().
     */
    public static UploaderFactory create(
            Provider<Context> contextProvider,
            Provider<EventStore> storeProvider,
            Provider<Backend> backendProvider,
            Provider<Clock> clockProvider) {
        return new UploaderFactory(
                contextProvider,
                storeProvider,
                backendProvider,
                clockProvider);
    }

    /**
     * Static, so an Uploader can be built from plain instances. They go to UploaderModule.provide
     * in the same order: context, store, backend, clock.
     */
    public static Uploader provideUploader(
            Context context,
            EventStore eventStore,
            Backend remoteBackend,
            Clock systemClock) {
        return Preconditions.checkNotNull(
                UploaderModule.provide(context, eventStore, remoteBackend, systemClock));
    }
}
