/*
 * Holds seven typed values as one immutable, destructurable data class object.
 */
package com.valsatix.android.features.profile

data class Tuple7<A, B, C, D, E, F, G>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E,
    val sixth: F,
    val seven: G
)
