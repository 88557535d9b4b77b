/*
 * Carries out the privacy requests through AccountApi and runs every call on the injected IO
 * dispatcher. Action calls pass their answer through check, so an unaccepted answer throws. The
 * status calls map the server's status strings onto the sealed results and read any unknown or
 * missing status as no request. downloadData turns a forbidden answer, or a missing address, into
 * WrongAccessCodeException.
 */
package com.valsatix.android.repository

import com.valsatix.android.features.ccpa.datarequest.WrongAccessCodeException
import com.valsatix.android.pojos.AccountDeletionStatus
import com.valsatix.android.pojos.DataRequestResult
import com.valsatix.android.pojos.DownloadReady
import com.valsatix.android.pojos.NewDeletionRequest
import com.valsatix.android.pojos.NewRequest
import com.valsatix.android.pojos.PendingDeletionRequest
import com.valsatix.android.pojos.PendingRequest
import com.valsatix.android.repository.api.AccountApi
import com.valsatix.android.runtime.modules.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class AccountRepositoryImpl @Inject constructor(
    private val api: AccountApi,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : AccountRepository {

    /**
     * Returns Unit; failures surface as exceptions from the API call or from check.
     */
    override suspend fun deleteAccount(contactId: String) = withContext(dispatcher) {
        api.requestDeletion(contactId).check()
    }

    override suspend fun cancelAccountDeletion(contactId: String) = withContext(dispatcher) {
        api.cancelDeletion(contactId).check()
    }

    override suspend fun deletionStatus(contactId: String): AccountDeletionStatus = withContext(dispatcher) {
        // Only "pending" counts; any other status offers a new deletion request.
        when (api.deletionStatus(contactId).status) {
            "pending" -> PendingDeletionRequest
            else -> NewDeletionRequest
        }
    }

    override suspend fun requestData(contactId: String) = withContext(dispatcher) {
        api.requestData(contactId).check()
    }

    override suspend fun cancelDataRequest(contactId: String) = withContext(dispatcher) {
        api.cancelDataRequest(contactId).check()
    }

    override suspend fun dataRequestStatus(contactId: String): DataRequestResult = withContext(dispatcher) {
        val response = api.dataRequestStatus(contactId)
        // A ready download with no dates keeps empty strings rather than failing.
        when (response.status) {
            "pending" -> PendingRequest
            "ready" -> DownloadReady(response.expirationDate.orEmpty(), response.expirationTime.orEmpty())
            else -> NewRequest
        }
    }

    override suspend fun downloadData(contactId: String, accessCode: String): String = withContext(dispatcher) {
        val response = try {
            api.downloadData(contactId, accessCode)
        } catch (e: HttpException) {
            // The backend turns a wrong code down as forbidden.
            if (e.code() == 403) throw WrongAccessCodeException() else throw e
        }
        // A successful answer without a URL is treated like a wrong code as well.
        response.url ?: throw WrongAccessCodeException()
    }

    /** A request the backend answered without success fails like an HTTP error. */
    private fun com.valsatix.android.repository.response.Response.check() {
        // When isSuccess is false, kotlin.check throws IllegalStateException with this message.
        check(isSuccess) { "request not accepted" }
    }
}
