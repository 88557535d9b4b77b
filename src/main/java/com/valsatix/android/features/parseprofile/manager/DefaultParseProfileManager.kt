/*
 * Turns the parsed-profile API's HTTP responses into ParsedResult values for the logged-in
 * contact. parse looks up the contact id and calls fetch, which hands each response to
 * handleResponse. A non-200 error body carrying retry_after schedules a timer and then a new fetch
 * with the retry counter raised by one. The chain keeps recursing until there is a success, an
 * empty body, or an error without a delay.
 */
package com.valsatix.android.features.parseprofile.manager

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.valsatix.android.app.managers.UserManager
import com.valsatix.android.features.parseprofile.model.ParsedResult
import com.valsatix.android.pojos.Profile
import com.valsatix.android.repository.api.jobsapp.ParsedProfileApi
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import retrofit2.Response
import timber.log.Timber

/**
 * Fetches the parsed profile of the logged-in contact, retrying after the delay
 * the server reports in its error response.
 */
class DefaultParseProfileManager @Inject constructor(
    private val api: ParsedProfileApi,
    private val users: UserManager,
    private val gson: Gson
) : ParseProfileManager {

    /**
     * retry starts at 0 and is passed to the API call on each attempt.
     */
    private fun fetch(contactId: String, retry: Int = 0): Single<ParsedResult> = api
        .parsedProfile(contactId, retry)
        .flatMap { handleResponse(contactId, retry, it) }

    private fun handleResponse(contactId: String, retry: Int, response: Response<Profile>): Single<ParsedResult> =
        if (response.code() == 200) {
            // A 200 with a null body becomes EmptyProfile rather than Succeeded.
            response.body()?.let { Single.just<ParsedResult>(ParsedResult.Succeeded(it)) }
                ?: Single.just<ParsedResult>(ParsedResult.EmptyProfile)
        } else {
            val errorBody = response.errorBody()?.string()
            if (errorBody == null) {
                Single.just<ParsedResult>(ParsedResult.FailedNoErrorResponse(
                    "Unable to parse error response due to NULL"))
            } else {
                // A null parse result and a missing retry_after both fall through to FailedGiveUp.
                // For example, retry_after 5 on the first attempt waits five seconds, then fetches
                // again with retry 1.
                val error: ErrorResponse? = gson.fromJson(errorBody, ErrorResponse::class.java)
                // without a retry delay the server gave up on parsing
                error?.retryAfter?.let { retryAfter ->
                    Single.timer(retryAfter, TimeUnit.SECONDS)
                        .doAfterSuccess { logRetryDelay(retryAfter, it) }
                        .flatMap { retryFetch(contactId, retry, it) }
                } ?: Single.just<ParsedResult>(ParsedResult.FailedGiveUp(error?.errorMessage))
            }
        }

    private fun logRetryDelay(retryAfter: Long?, delay: Long?) {
        Timber.w("retry with delay $retryAfter seconsd...")
    }

    private fun retryFetch(contactId: String, retry: Int, delay: Long) = fetch(contactId, retry + 1)

    /**
     * Maps the server's snake_case error JSON keys onto these properties.
     */
    data class ErrorResponse(
        @SerializedName("error_code") val errorCode: String? = null,
        @SerializedName("error_message") val errorMessage: String? = null,
        @SerializedName("retry_after") val retryAfter: Long? = null,
        @SerializedName("status_code") val statusCode: Int = 400
    )

    /**
     * With no logged-in contact or no contact id, this completes empty without calling the API.
     */
    override fun parse(): Maybe<ParsedResult> = users.loggedInContact?.contactId
        ?.let { fetch(it).toMaybe() }
        ?: Maybe.empty()
}
