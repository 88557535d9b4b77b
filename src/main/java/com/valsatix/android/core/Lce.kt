/*
 * Models a screen's data as still loading, loaded with a value, or failed with a throwable.
 */
package com.valsatix.android.core

/** Loading / Content / Error state of data a screen shows. */
sealed class Lce<out T> {

    object Loading : Lce<Nothing>()

    data class Content<out T>(val value: T) : Lce<T>()

    data class Error<out T>(val error: Throwable) : Lce<T>()
}
