package com.valsatix.android.utils

import org.json.JSONObject

/**
 * Puts a tracking property; a null value leaves the key out.
 */
fun JSONObject.putProperty(key: String, value: String?): JSONObject {
    if (value != null) put(key, value)
    return this
}
