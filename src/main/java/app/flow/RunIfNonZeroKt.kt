/*
 * Calls the block with the receiver only when it is non-zero, discarding the result.
 */
package app.flow

public fun Int.runIfNonZero(body: (Int) -> Any) {
    if(this != 0) {
        body(this)
    }
}
