/*
 * Leaves the key out when the value is null and returns the receiver so calls can be chained.
 */
package com.valsatix.android.utils

import org.json.JSONObject

/**
 * Puts a tracking property; a null value is left out.
 */
fun JSONObject.putProperty(name: String, value: Any?): JSONObject {
  if (value != null) put(name, value)
  return this
}
