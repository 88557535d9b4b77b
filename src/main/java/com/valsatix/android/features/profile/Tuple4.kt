/*
 * Immutable, covariant four-value holder; as a data class it provides equality, copy and
 * destructuring.
 */
package com.valsatix.android.features.profile

data class Tuple4<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val four: D,
)
