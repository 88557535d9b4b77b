/*
 * Wraps the injected Gson so callers convert objects to and from JSON through that one instance.
 */
package com.valsatix.android.core.serdes

import com.google.gson.Gson
import javax.inject.Inject

/** JSON serialisation with the app's Gson. */
class SerDes @Inject constructor(private val gson: Gson) {

    fun <T> deserialize(type: Class<T>, json: String): T = gson.fromJson(json, type)

    fun serialize(value: Any?): String = gson.toJson(value)
}
