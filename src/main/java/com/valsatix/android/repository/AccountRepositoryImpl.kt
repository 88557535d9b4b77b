package com.valsatix.android.repository

import com.valsatix.android.pojos.AccountDeletionStatus
import com.valsatix.android.pojos.DataRequestResult
import com.valsatix.android.repository.api.AccountApi
import com.valsatix.android.runtime.modules.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AccountRepositoryImpl @Inject constructor(
    private val api: AccountApi,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : AccountRepository {

    override suspend fun deleteAccount(contactId: String) = withContext(dispatcher) {
        api.requestDeletion(contactId).check()
    }

    override suspend fun cancelAccountDeletion(contactId: String) = withContext(dispatcher) {
        api.cancelDeletion(contactId).check()
    }

    override suspend fun deletionStatus(contactId: String): AccountDeletionStatus = withContext(dispatcher) {
        api.deletionStatus(contactId)
    }

    override suspend fun requestData(contactId: String) = withContext(dispatcher) {
        api.requestData(contactId).check()
    }

    override suspend fun dataRequestStatus(contactId: String): DataRequestResult = withContext(dispatcher) {
        api.dataRequestStatus(contactId)
    }

    /** A request the backend answered without success fails like an HTTP error. */
    private fun com.valsatix.android.repository.response.Response.check() {
        check(isSuccess) { "request not accepted" }
    }
}
