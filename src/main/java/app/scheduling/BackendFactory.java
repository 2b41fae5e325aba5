package app.scheduling;

import clock.Clock;
import di.Factory;
import di.Preconditions;
import provider.Provider;
import uploader.Backend;

/**
 * Every get() takes a clock from the provider and builds a new Backend through BackendModule.
 */
public final class BackendFactory implements Factory<Backend> {
    private final Provider<Clock> provider;

    public BackendFactory(Provider<Clock> provider) {
        this.provider = provider;
    }

    @Override
    public Backend get() {
        return provideBackend(this.provider.get());
    }

    /**
     * Only stores the provider; no clock is requested until get().
     */
    public static BackendFactory create(Provider<Clock> provider) {
        return new BackendFactory(provider);
    }

    public static Backend provideBackend(Clock wallClock) {
        return (Backend) Preconditions.checkNotNull(BackendModule.provide(wallClock));
    }
}
