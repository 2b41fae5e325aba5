/*
 * Dagger factory that turns a Clock into a SchedulerConfig by calling BackendModule.provide. It
 * takes a fresh Clock from the provider on each get().
 */
package app.scheduling;

import com.google.android.datatransport.runtime.time.Clock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

public final class BackendFactory implements Factory<SchedulerConfig> {
    private final Provider<Clock> provider;

    public BackendFactory(Provider<Clock> provider) {
        this.provider = provider;
    }

    @Override
    public SchedulerConfig get() {
        return provideBackend(this.provider.get());
    }

    public static BackendFactory create(Provider<Clock> provider) {
        return new BackendFactory(provider);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException if BackendModule.provide returns
     * null, so callers never receive a null config.
     */
    public static SchedulerConfig provideBackend(Clock wallClock) {
        return Preconditions.checkNotNull(BackendModule.provide(wallClock));
    }
}
