/*
 * Immutable, covariant five-value holder; as a data class it provides equality, copy and
 * destructuring.
 */
package com.valsatix.android.features.profile

data class Tuple5<out A, out B, out C, out D, out E>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E,
)
