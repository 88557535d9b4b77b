package com.valsatix.android.utility

/**
 * A copy of this list with every element equal to [old] replaced by [new], in place.
 */
fun <T> List<T>.replace(old: T, new: T): List<T> = map { if (it == old) new else it }
