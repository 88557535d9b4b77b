/*
 * Declares the reference operations: a shared, nullable list of professional references, paged
 * fetching, rejecting one reference and requesting references by email, each reporting failure
 * through Result.
 */
package com.valsatix.android.repository

import com.valsatix.android.pojos.ProfessionalReference
import com.valsatix.android.repository.response.ReferenceRequestResponse

import kotlinx.coroutines.flow.StateFlow

interface ReferenceRepository : CleanableRepository {

    val references: StateFlow<List<ProfessionalReference>?>
    suspend fun fetchReferences(page: Int): Result<Unit>
    suspend fun markReferenceAsRejected(referenceId: String): Result<Unit>
    suspend fun requestReference(emails: List<String>): Result<ReferenceRequestResponse>
}
