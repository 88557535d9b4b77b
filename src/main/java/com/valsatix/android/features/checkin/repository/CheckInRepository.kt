/*
 * Defines the two check-in calls; each returns the server's answer wrapped in a Result, so network
 * and parsing failures reach callers as values, not as thrown exceptions.
 */
package com.valsatix.android.features.checkin.repository

import com.valsatix.android.pojos.checkin.Action
import com.valsatix.android.pojos.checkin.Trigger

/**
 * Recruiter check-ins: at a trigger the server may ask the user for something first (an action),
 * which the user's answer then resolves.
 */
interface CheckInRepository {
    suspend fun askForCheckIn(trigger: Trigger, requiredActions: List<Action>): Result<CheckInResponse>

    suspend fun resolveCheckIn(resolveToken: String?, resolution: String): Result<CheckInResponse>
}
