/*
 * Maps each Trigger to the form fields of the ask call and forwards the resolve call. Both run on
 * the injected IO dispatcher, and any exception they throw is caught into a failed Result.
 */
package com.valsatix.android.features.checkin.repository

import com.valsatix.android.pojos.checkin.Action
import com.valsatix.android.pojos.checkin.Trigger
import com.valsatix.android.runtime.modules.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CheckInRepositoryImpl @Inject constructor(
    private val api: CheckInApi,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CheckInRepository {

    override suspend fun askForCheckIn(trigger: Trigger, requiredActions: List<Action>): Result<CheckInResponse> =
        withContext(dispatcher) {
            // The when is the lambda's value and has no else, so a new Trigger subtype will not
            // compile until it gets a wire name here.
            runCatching {
                // Only IntentToApply carries a job, so ParseProfileComplete sends no listing key.
                // The actions are sent as their names joined by commas: [A, B] becomes "A,B", and
                // an empty list becomes an empty string.
                when (trigger) {
                    is Trigger.IntentToApply -> api.askForCheckIn(
                        "intent_to_apply", trigger.job.listingKey, requiredActions.joinToString(",") { it.name },
                    )
                    Trigger.ParseProfileComplete -> api.askForCheckIn(
                        "parse_profile_complete", null, requiredActions.joinToString(",") { it.name },
                    )
                }
            }
        }

    override suspend fun resolveCheckIn(resolveToken: String?, resolution: String): Result<CheckInResponse> =
        withContext(dispatcher) {
            runCatching { api.resolveCheckIn(resolveToken, resolution) }
        }
}
