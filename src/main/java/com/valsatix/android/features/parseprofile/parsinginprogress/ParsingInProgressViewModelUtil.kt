package com.valsatix.android.features.parseprofile.parsinginprogress

import com.google.gson.annotations.SerializedName
import com.valsatix.android.core.serdes.SerDes
import com.valsatix.android.features.parseprofile.parsinginprogress.api.ParsingInProgressApi
import com.valsatix.android.pojos.Profile
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import timber.log.Timber

object ParsingInProgressViewModelUtil {
    data class ErrorResponse(
        @SerializedName("error_message") val errorMessage: String? = null,
        @SerializedName("retry_after") val retryDelayInSeconds: Long? = null
    )

    /**
     * NoProfile means a 200 with an empty body, kept apart from Error so callers can tell them
     * apart.
     */
    sealed class FetchingProfileResult {
        data class Error(val message: String?) : FetchingProfileResult()
        object NoProfile : FetchingProfileResult()
        data class Success(val profile: Profile) : FetchingProfileResult()
    }

    /**
     * Fetches the parsed resume profile recursively.
     *
     * @param api The API instance used to fetch the parsed profile.
     * @param serDes The serialization/deserialization instance.
     * @param contactId The contact ID used to fetch the profile.
     * @param retry The number of retry attempts made.
     * @return A [FetchingProfileResult] indicating the success or failure of the fetch operation.
     */
     suspend fun fetchProfileRecursively(
        api: ParsingInProgressApi,
        serDes: SerDes,
        contactId: String,
        retry: Int = 0
    ): FetchingProfileResult = try {
        val response = api.parsedProfile(contactId, retry)
        // Only 200 counts as finished; every other status, including other 2xx codes, is treated
        // as still processing.
        if (response.code() == HttpURLConnection.HTTP_OK) {
            // Handle proper parsed profile response
            response.body()?.let { FetchingProfileResult.Success(it) } ?: FetchingProfileResult.NoProfile
        } else {
            // Handle still processing response
            val errorBody = response.errorBody()?.string() ?: return FetchingProfileResult.Error(null)
            val error = serDes.deserialize(ErrorResponse::class.java, errorBody)
            // Polling only continues while the error body carries retry_after; a missing field or
            // an unparseable body ends it with the server's message, if any.
            val delayInSeconds = error?.retryDelayInSeconds ?: return FetchingProfileResult.Error(error?.errorMessage)
            // Converts the server's seconds to the milliseconds delay() expects, e.g. retry_after
            // 3 gives 3000 ms.
            val delayInMs = TimeUnit.MILLISECONDS.convert(delayInSeconds, TimeUnit.SECONDS)
            delay(delayInMs)
            // Each retry increments the count sent to the server; there is no client-side limit,
            // so polling stops only when the server omits retry_after or returns 200.
            fetchProfileRecursively(api, serDes, contactId, retry + 1)
        }
    } catch (e: Throwable) {
        // Any failure, including network errors and deserialization exceptions, is logged and
        // reported as an error with no message.
        Timber.e(e)
        FetchingProfileResult.Error(null)
    }
}
