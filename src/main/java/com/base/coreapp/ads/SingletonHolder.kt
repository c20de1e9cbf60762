/*
 * Builds one instance under double-checked locking on the first getInstance, then drops the
 * creator, so later arguments are ignored.
 */
package com.base.coreapp.ads

open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {

    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T =
        instance ?: synchronized(this) {
            instance ?: creator!!(arg).also {
                instance = it
                creator = null
            }
        }
}
