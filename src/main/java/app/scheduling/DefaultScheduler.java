package app.scheduling;

import backend.BackendRegistry;
import backend.TransportBackend;
import callback.TransportCallback;
import core.EventInternal;
import core.TransportContext;
import core.TransportRuntime;
import store.EventStore;
import sync.Synchronizer;
import uploader.Uploader;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * schedule() hands each event to the executor and returns at once. The backend lookup, persisting,
 * upload request and callback all happen later on that executor.
 */
public class DefaultScheduler implements EventScheduler {
    private final BackendRegistry backends;
    private final Executor executor;
    private final EventStore eventStore;
    private final Uploader uploader;
    private final Synchronizer synchronizer;

    /**
     * The logger is named after TransportRuntime, not this class.
     */
    private static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());

    public DefaultScheduler(
            Executor executor,
            BackendRegistry backends,
            Uploader uploader,
            EventStore eventStore,
            Synchronizer synchronizer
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
            TransportCallback callback
    ) {
        // event scheduling runs on the executor
        executor.execute(() -> {
            try {
                TransportBackend backend = this.backends.get(transportContext.getBackendName());
                // For an unregistered backend name, the callback gets an IllegalArgumentException
                // and nothing is stored or uploaded.
                if(backend == null) {
                    String errorMessage = String.format(
                            "Transport backend '%s' is not registered",
                            transportContext.getBackendName()
                    );
                    logger.warning(errorMessage);
                    callback.onResult(new IllegalArgumentException(errorMessage));
                    return;
                }

                // Decoration runs outside the synchronizer, so only the store write and the upload
                // request run inside it.
                EventInternal decoratedEvent = backend.decorate(event);
                synchronizer.execute(() -> {
                    this.eventStore.persist(transportContext, decoratedEvent);
                    // The upload is requested only after the persist call returns, within the same
                    // synchronized block.
                    this.uploader.upload(transportContext, 1);
                    return null;
                });
                // Success is reported only after the synchronized block returns. An exception from
                // the lookup, decorate, persist or upload goes to the catch, so the callback runs
                // exactly once.
                callback.onResult(null);
            } catch (Exception exception) {
                logger.warning("Error scheduling event " + exception.getMessage());
                callback.onResult(exception);
            }
        });
    }
}
