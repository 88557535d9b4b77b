/*
 * Polling contract that returns a Result, so failures arrive as values; fixture defaults to null.
 */
package com.valsatix.android.features.instantinterview.repository

interface InstantInterviewRepository {
    suspend fun poll(fixture: Fixture? = null): Result<PollResponse>
}
