/*
 * Lazily builds a single instance from the argument of the first successful call, using
 * double-checked locking; arguments passed on later calls are ignored.
 */
package com.base.coreapp.ads

open class SingletonHolder2<out T: Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var value: T? = null
    fun getOrCreate(arg: A): T {
        val currentVal = value
        if (currentVal != null) {
            return currentVal
        }
        return synchronized(this) {
            val currentVal = value
            if (currentVal != null) {
                currentVal
            } else {
                val newVal = creator!!(arg)
                value = newVal
                // The creator is released after use, so its captured state can be collected.
                creator = null
                newVal
            }
        }
    }
}
