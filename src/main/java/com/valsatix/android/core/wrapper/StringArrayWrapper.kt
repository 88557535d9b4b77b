/*
 * Defers a string list to display time. A resource array is read from the context's resources and
 * copied into a new list on each get, while a plain list is returned as held.
 */
package com.valsatix.android.core.wrapper

import android.content.Context
import androidx.annotation.ArrayRes

/** A list of strings resolved against a [Context] when needed. */
sealed class StringArrayWrapper {

    abstract fun get(context: Context): List<String>

    data class Resource(@ArrayRes val resId: Int) : StringArrayWrapper() {
        override fun get(context: Context): List<String> = context.resources.getStringArray(resId).toList()
    }

    data class Plain(val values: List<String>) : StringArrayWrapper() {
        override fun get(context: Context): List<String> = values
    }
}
