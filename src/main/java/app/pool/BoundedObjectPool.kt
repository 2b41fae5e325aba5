/*
 * A fixed-capacity last-in-first-out pool: release pushes an instance into the array, acquire pops
 * the most recently released one, and size marks the first free slot.
 */
package app.pool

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
     * Scans only the filled slots and compares by identity.
     */
    private fun containsInstance(instance: Any): Boolean {
        val count = this.size
        for (i in 0 until count) {
            if (this.items[i] === instance) {
                return true
            }
        }
        return false
    }

    override fun release(instance: Any): Boolean {
        if (containsInstance(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        val count = this.size
        val buffer = this.items
        // When the pool is full, the instance is not stored and the caller gets false.
        if (count >= buffer.size) {
            return false
        }
        buffer[count] = instance
        this.size = count + 1
        return true
    }

    override fun acquire(): Any? {
        if (this.size <= 0) return null
        val currentSize = this.size
        val buffer = this.items
        val instance = buffer[currentSize - 1]
        // Clears the slot so the pool keeps no reference to the object it hands out.
        buffer[currentSize - 1] = null
        this.size -= 1
        return instance
    }
}
