/*
 * Every method is a suspend call keyed by contact id. The action calls start or cancel a request
 * and return nothing, the two status calls report where the deletion or data request stands, and
 * downloadData exchanges an access code for the data's address.
 */
package com.valsatix.android.repository

import com.valsatix.android.pojos.AccountDeletionStatus
import com.valsatix.android.pojos.DataRequestResult

/**
 * The privacy requests (CCPA) of a contact: deleting the account and getting a copy of its data.
 * Every call throws on failure.
 */
interface AccountRepository {
    suspend fun deleteAccount(contactId: String)
    suspend fun cancelAccountDeletion(contactId: String)
    suspend fun deletionStatus(contactId: String): AccountDeletionStatus
    suspend fun requestData(contactId: String)
    suspend fun cancelDataRequest(contactId: String)
    suspend fun dataRequestStatus(contactId: String): DataRequestResult
    /** The address of the contact's data; a wrong [accessCode] throws WrongAccessCodeException. */
    suspend fun downloadData(contactId: String, accessCode: String): String
}
