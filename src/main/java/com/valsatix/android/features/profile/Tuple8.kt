/*
 * Holds eight typed values in one data class, compared component by component.
 */
package com.valsatix.android.features.profile

data class Tuple8<A, B, C, D, E, F, G, H>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E,
    val sixth: F,
    val seven: G,
    val eight: H
)
