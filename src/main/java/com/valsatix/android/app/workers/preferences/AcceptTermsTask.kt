/*
 * Accepts the terms through the API on behalf of the stored contact, then saves the updated
 * contact that the server returns. It ignores its input data.
 */
package com.valsatix.android.app.workers.preferences

import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.Data
import androidx.work.ListenableWorker
import com.valsatix.android.app.workers.WorkerTask
import com.valsatix.android.app.workers.logAndConvertToWorkerResult
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.features.terms.TermsApi
import timber.log.Timber

@StabilityInferred(parameters = 0)
internal class AcceptTermsTask(
    private val termsApi: TermsApi,
    private val loginRepository: LoginRepository,
) : WorkerTask {

    override suspend fun perform(inputData: Data): ListenableWorker.Result {
        return try {
            // With no stored contact this throws before any network call, and the exception
            // reaches the catch below.
            requireNotNull(loginRepository.getContact())
            val response = termsApi.acceptTerms()
            if (response.success) {
                Timber.d("accept_terms_success")
                // A successful response without a contact leaves the stored contact untouched but
                // still succeeds.
                response.contact?.let { updatedContact ->
                    loginRepository.saveContact(updatedContact)
                }
                ListenableWorker.Result.success()
            } else {
                Timber.d("accept_terms_failure - error: ${response.errorMessage}")
                // A rejected response fails the work directly rather than going through the
                // exception handler.
                ListenableWorker.Result.failure()
            }
        } catch (ex: Exception) {
            ex.logAndConvertToWorkerResult("accept_terms")
        }
    }
}
