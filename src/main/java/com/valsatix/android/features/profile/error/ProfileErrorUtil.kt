/*
 * Both public functions read the body through body(). It accepts an HttpException itself or one
 * wrapped as the cause, and gives null for anything else, so other failures get the default
 * message and no field errors.
 */
package com.valsatix.android.features.profile.error

import androidx.annotation.StringRes
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valsatix.android.core.wrapper.StringWrapper
import java.io.IOException
import retrofit2.HttpException

/**
 * What the profile editors show when a save fails: the backend's own message for a rejected call
 * (its "error_message", else "message"), per-field messages from its "errors" object, and the
 * screen's default message otherwise.
 */
object ProfileErrorUtil {

    /**
     * The message for a failed call: the backend's message for an HTTP error that carries one, the
     * default message for any other error; null when there is no error.
     */
    fun userMessage(error: Throwable?, @StringRes defaultMessageId: Int): StringWrapper? {
        error ?: return null
        // This takes the first key whose value is a JSON primitive, then drops it if it is blank,
        // so {"error_message": "", "message": "Bad"} gives the default message, not "Bad".
        val message = body(error)?.let { json ->
            listOf("error_message", "message")
                .firstNotNullOfOrNull { key -> json.get(key)?.takeIf { it.isJsonPrimitive }?.asString }
                ?.takeIf { it.isNotBlank() }
        }
        return message?.let { StringWrapper.Plain(it) } ?: StringWrapper.Resource(defaultMessageId)
    }

    /**
     * The field errors of a rejected call, field name to message ({"errors": {"phone_number":
     * "..."}}); null when the error carries none.
     */
    fun innerErrorsMap(error: Throwable?): MutableMap<String, String>? {
        val errors = error?.let(::body)?.get("errors")?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
        // An array value uses its first element, so {"phone": ["Too short", "Invalid"]} maps phone
        // to "Too short". Objects, nulls and empty arrays leave the field out.
        return errors.entrySet()
            .mapNotNull { (field, value) ->
                val text = when {
                    value.isJsonPrimitive -> value.asString
                    value.isJsonArray && value.asJsonArray.size() > 0 -> value.asJsonArray[0].asString
                    else -> null
                }
                text?.let { field to it }
            }
            .toMap(mutableMapOf())
    }

    /** The JSON error body of an HTTP error, read without consuming it. */
    private fun body(error: Throwable): JsonObject? {
        // Only the error and its direct cause are checked.
        val http = error as? HttpException ?: error.cause as? HttpException ?: return null
        return try {
            val source = http.response()?.errorBody()?.source() ?: return null
            // request(Long.MAX_VALUE) pulls the whole body into the source's buffer, and readUtf8
            // on a clone leaves that buffer full, so userMessage and innerErrorsMap can both read
            // the same error.
            source.request(Long.MAX_VALUE)
            val text = source.buffer.clone().readUtf8()
            JsonParser.parseString(text).takeIf { it.isJsonObject }?.asJsonObject
        } catch (e: IOException) {
            // A body that can't be read or isn't valid JSON gives null instead of an exception.
            null
        } catch (e: RuntimeException) {
            null
        }
    }
}
