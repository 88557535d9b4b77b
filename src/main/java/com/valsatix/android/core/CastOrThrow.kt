/*
 * Unchecked casts to the type the caller asks for. T is erased, so nothing is tested at the cast,
 * and a wrong type fails only where the value is later used.
 */
package com.valsatix.android.core

/** Unchecked cast to the type the caller expects, e.g. a controller to a narrower listener. */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.castOrThrow(): T = this as T

/**
 * Same cast as a plain function; the JvmName gives it a distinct name for Java callers.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("castValueOrThrow")
fun <T> castOrThrow(value: Any?): T = value as T
