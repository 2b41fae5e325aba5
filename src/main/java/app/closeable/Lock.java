package app.closeable;

/**
 * Monitor object that CloseableStore synchronizes on.
 */
public final class Lock {
}
