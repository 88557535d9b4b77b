/*
 * Runs AcceptTermsTask as a Hilt-injected coroutine worker and builds its one-time request.
 * WorkManager supplies the context and parameters through assisted injection, and the dependency
 * graph supplies the API and repository.
 */
package com.valsatix.android.app.workers.preferences

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.valsatix.android.app.workers.defaultConstraints
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.features.terms.TermsApi
import com.valsatix.android.runtime.modules.IoDispatcher
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@HiltWorker
@StabilityInferred(parameters = 0)
internal class AcceptTermsWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val termsApi: TermsApi,
    private val loginRepository: LoginRepository,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(dispatcher) {
        // inputData is empty here, because the request sets none, and the task never reads it.
        AcceptTermsTask(termsApi, loginRepository).perform(inputData)
    }

    companion object {
        /**
         * Each call builds a fresh request with the default constraints, and enqueueing it is left
         * to the caller.
         */
        fun request() = OneTimeWorkRequestBuilder<AcceptTermsWorker>()
            .setConstraints(defaultConstraints())
            .build()
    }
}
