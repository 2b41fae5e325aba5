package app.pool

/**
 * Store of reusable instances: acquire hands one out, release takes one back.
 */
interface Pool {
    /**
     * Returns a pooled instance, or null when none is held.
     */
    fun acquire(): Any?

    /**
     * Returns true if the pool kept the instance.
     */
    fun release(instance: Any): Boolean
}
