/*
 * Declares the save-button step, which reports its outcome as a flow of one-time events instead of
 * a single return value.
 */
package com.valsatix.android.features.jobusecases

import com.valsatix.android.features.common.OneTimeEvent
import com.valsatix.android.pojos.Job
import kotlinx.coroutines.flow.Flow

interface SaveJobUseCase {
    /**
     * Saves job, or unsaves it when it is saved. Emits the message to show (with its undo or
     * view-saved action), or a sign-in request when the user is signed out; useCompose asks for a
     * message the compose host shows.
     */
    suspend fun onSaveClick(job: Job?, useCompose: Boolean = false): Flow<OneTimeEvent>
}
