/*
 * Maps a failed Retrofit call to the app's exceptions, using the status code and the JSON error
 * body of an HttpException. For example, a 410 with body {"message":"Job closed"} becomes
 * ApiException(410, "Job closed").
 */
package com.valsatix.android.repository.error

import com.google.gson.JsonParser
import java.net.HttpURLConnection
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Turns the exceptions of Retrofit's suspend calls into the app's: a 401 into
 * [UnauthorizedException], any other error status into an [ApiException] carrying the message of
 * the error body ("error_message", else "message", else "detail"). Other exceptions pass through.
 */
class ApiExceptionHandler @Inject constructor() {

    fun parseException(throwable: Throwable): Throwable {
        if (throwable !is HttpException) return throwable
        val code = throwable.code()
        // Reads the error body once; a missing body or unparsable text leaves the message null.
        val message = throwable.response()?.errorBody()?.string()?.let(::errorMessage)
        return when (code) {
            // A 401 carries no cause, unlike ApiException.
            HttpURLConnection.HTTP_UNAUTHORIZED -> UnauthorizedException(message)
            else -> ApiException(code, message, throwable)
        }
    }

    private fun errorMessage(body: String): String? = try {
        val json = JsonParser.parseString(body).asJsonObject
        // JSON nulls and nested values are skipped, and a number gives its text. A blank first
        // match yields null without trying the later keys.
        listOf("error_message", "message", "detail")
            .firstNotNullOfOrNull { key -> json.get(key)?.takeIf { it.isJsonPrimitive }?.asString }
            ?.takeIf { it.isNotBlank() }
    } catch (e: Exception) {
        null
    }
}
