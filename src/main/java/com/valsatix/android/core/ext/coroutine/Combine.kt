/*
 * Provides transform-free combine overloads for two to five flows, packing the latest values into
 * a Pair, a Triple or a tuple class. The library combine is imported under another name so these
 * bodies call it rather than themselves. The extension form carries its own JVM name because it
 * would otherwise clash on the JVM with the two-flow top-level function.
 */
package com.valsatix.android.core.ext.coroutine

import com.valsatix.android.features.profile.Tuple4
import com.valsatix.android.features.profile.Tuple5
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine as flowCombine

/**
 * combine without a transform: the latest values of all flows as one tuple, emitted whenever any
 * of them emits (after each has emitted once), ready for destructuring.
 */
@JvmName("combineWith")
fun <A, B> Flow<A>.combine(other: Flow<B>): Flow<Pair<A, B>> =
    flowCombine(this, other) { a, b -> Pair(a, b) }

fun <A, B> combine(a: Flow<A>, b: Flow<B>): Flow<Pair<A, B>> =
    flowCombine(a, b) { va, vb -> Pair(va, vb) }

fun <A, B, C> combine(a: Flow<A>, b: Flow<B>, c: Flow<C>): Flow<Triple<A, B, C>> =
    flowCombine(a, b, c) { va, vb, vc -> Triple(va, vb, vc) }

fun <A, B, C, D> combine(a: Flow<A>, b: Flow<B>, c: Flow<C>, d: Flow<D>): Flow<Tuple4<A, B, C, D>> =
    flowCombine(a, b, c, d) { va, vb, vc, vd -> Tuple4(va, vb, vc, vd) }

fun <A, B, C, D, E> combine(
    a: Flow<A>,
    b: Flow<B>,
    c: Flow<C>,
    d: Flow<D>,
    e: Flow<E>,
): Flow<Tuple5<A, B, C, D, E>> =
    flowCombine(a, b, c, d, e) { va, vb, vc, vd, ve -> Tuple5(va, vb, vc, vd, ve) }
