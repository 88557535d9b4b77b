/*
 * Stores a value in a JSONObject, writing "null" for null so the key is kept rather than removed.
 */
package com.valsatix.android.international.tracking

import org.json.JSONObject

fun JSONObject.store(key: String, value: Any?) {
    put(key, value ?: "null")
}
