/*
 * Sends each poll through the API inside runCatching, so any thrown error becomes a failed Result
 * instead of propagating. Failures are logged through Timber unless they are a
 * CancellationException.
 */
package com.valsatix.android.features.instantinterview.repository

import java.util.concurrent.CancellationException
import javax.inject.Inject
import timber.log.Timber

class InstantInterviewRepositoryImpl @Inject constructor(
    val api: InstantInterviewApi,
) : InstantInterviewRepository {

    override suspend fun poll(fixture: Fixture?): Result<PollResponse> =
        runCatching { api.poll(PollRequest(fixture = fixture)) }
            .onFailure { if (it !is CancellationException) Timber.e(it, "instant interview poll failure") }
}
