/*
 * Lazily builds one shared instance from the first argument given to getInstance; later calls
 * return that instance and ignore their argument.
 */
package com.email.outlookmail.hotmail.data.service_mail.microsoft

open class SingletonHolder<out T: Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    /**
     * Volatile so the unlocked read in getInstance sees an instance that was fully published by
     * another thread.
     */
    @Volatile private var value: T? = null

    fun getInstance(arg: A): T {
        val i = value
        if (i != null) {
            return i
        }

        // Double-checked locking: the creator runs once and is released afterwards
        return synchronized(this) {
            val i2 = value
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                value = created
                creator = null
                created
            }
        }
    }
}
