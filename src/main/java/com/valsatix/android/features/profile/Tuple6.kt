/*
 * Groups six typed values; the data class supplies equality, copy and destructuring.
 */
package com.valsatix.android.features.profile

data class Tuple6<A, B, C, D, E, F>(
    val first: A, val second: B, val third: C, val fourth: D, val fifth: E, val sixth: F
)
