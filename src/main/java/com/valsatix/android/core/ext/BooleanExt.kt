/*
 * Returns the receiver unchanged, so further calls can chain after the block.
 */
package com.valsatix.android.core.ext

/** Runs [block] when the receiver is true; inline, so a `return` inside leaves the caller. */
inline fun Boolean.ifTrue(block: () -> Unit): Boolean {
    if (this) block()
    return this
}
