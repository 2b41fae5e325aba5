package app.pool

/**
 * LIFO store of at most maxSize instances. It takes no locks.
 */
open class BoundedObjectPool(maxSize: Int) : Pool {
    private val items: Array<Any?>
    private var size: Int

    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls(maxSize)
        this.size = 0
    }

    /**
     * Compares by identity, not equals, in time linear in size.
     */
    private fun containsInstance(instance: Any): Boolean {
        for (i in 0 until this.size) {
            if (this.items[i] === instance) {
                return true
            }
        }
        return false
    }

    /**
     * Releasing the same instance twice throws. A full pool returns false and keeps nothing.
     */
    override fun release(instance: Any): Boolean {
        if (containsInstance(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        if (this.size >= this.items.size) {
            return false
        }
        this.items[this.size] = instance
        this.size += 1
        return true
    }

    /**
     * Returns the most recently released instance, or null when empty.
     */
    override fun acquire(): Any? {
        if (this.size <= 0) return null
        val instance = this.items[this.size - 1]
        // Clears the slot so the pool keeps no reference to a handed-out instance.
        this.items[this.size - 1] = null
        this.size -= 1
        return instance
    }
}
