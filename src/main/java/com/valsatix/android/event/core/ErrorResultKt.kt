/*
 * Decides whether a failed send should be retried. A RetrofitException, whether thrown directly or
 * set as the cause, is classified by its kind. Any other throwable counts as recoverable. For HTTP
 * errors, statuses 400–499 are not recoverable and every other status is, so 404 drops the event
 * and 503 keeps it. Network and unexpected failures get a built ErrorResponse with code -1. A body
 * that cannot be parsed is replaced by a placeholder.
 */
@file:JvmName("ErrorResultKt")

package com.valsatix.android.event.core

import com.valsatix.android.networking.ErrorResponse
import com.valsatix.android.networking.RetrofitException

fun Throwable.toErrorResult(): ErrorResult {
    val cause = cause
    return when {
        this is RetrofitException -> toErrorResult()
        cause is RetrofitException -> cause.toErrorResult()
        else -> ErrorResult(ErrorResponse(title = message, code = -1), recoverable = true)
    }
}

fun RetrofitException.toErrorResult(): ErrorResult {
    val errorResponse = try {
        errorBody(ErrorResponse::class.java)
    } catch (e: Exception) {
        ErrorResponse(detail = "Failed to parse error body: $message", code = -1)
    }

    return when (kind) {
        RetrofitException.Kind.NETWORK -> ErrorResult(
            ErrorResponse(detail = message, title = "network error", code = -1),
            recoverable = true
        )
        RetrofitException.Kind.HTTP -> {
            when (response.code()) {
                in 400 until 500 -> ErrorResult(errorResponse, recoverable = false)
                in 500 until 511 -> ErrorResult(errorResponse, recoverable = true)
                else -> ErrorResult(errorResponse, recoverable = true)
            }
        }
        else -> ErrorResult(
            ErrorResponse(detail = message, title = "unexpected error", code = -1),
            recoverable = true
        )
    }
}
