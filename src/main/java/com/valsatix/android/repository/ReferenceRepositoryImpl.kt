/*
 * Keeps the logged-in contact's approved and unreviewed professional references in memory and
 * publishes them, newest first, through a state flow. Each suspend operation switches to the
 * injected IO dispatcher, gets the contact id from UserManager and calls ReferenceApi. Any thrown
 * error, including a missing contact, is logged and returned as Result.failure. Fetched pages are
 * merged into one id-keyed map. Fetching and rejecting both save the server's combined
 * approved-plus-unreviewed count in PreferencesManager before re-emitting the sorted list, and
 * logout empties the map and resets the flow to null.
 */
package com.valsatix.android.repository

import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.app.managers.UserManager
import com.valsatix.android.pojos.ProfessionalReference
import com.valsatix.android.repository.api.ReferenceApi
import com.valsatix.android.repository.error.UnauthorizedException
import com.valsatix.android.repository.request.Depth
import com.valsatix.android.repository.response.ReferenceRequestResponse
import com.valsatix.android.runtime.modules.IoDispatcher

import java.util.Collections
import java.util.HashMap

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

import timber.log.Timber

@Singleton
class ReferenceRepositoryImpl @Inject constructor(
    @IoDispatcher val dispatcher: CoroutineDispatcher,
    private val api: ReferenceApi,
    private val userManager: UserManager,
    private val preferencesManager: PreferencesManager
) : ReferenceRepository {

    companion object {
        private const val DEFAULT_PAGE_SIZE = 10
        /**
         * Only approved and unreviewed references are requested, so a fetch never adds rejected
         * ones to the map.
         */
        private val STATUSES = listOf(
            ProfessionalReference.Status.APPROVED.value(),
            ProfessionalReference.Status.UNREVIEWED.value()
        )
    }

    /**
     * Keyed by reference id, so refetching a page overwrites entries instead of duplicating them;
     * pages accumulate until logout clears them.
     */
    private val referencesMap: MutableMap<String, ProfessionalReference> =
        Collections.synchronizedMap(HashMap())

    /**
     * Null means nothing has been loaded since start or logout, which differs from an empty list
     * after a fetch that returned no items.
     */
    override val references = MutableStateFlow<List<ProfessionalReference>?>(null)

    private suspend fun updateFlowInfo() {
        // Builds a new list from the map values sorted by createTime, largest first; createTime
        // values 5, 9, 7 are emitted as 9, 7, 5.
        references.emit(referencesMap.values.sortedByDescending { it.createTime })
    }

    override suspend fun fetchReferences(page: Int): Result<Unit> = withContext(dispatcher) {
        try {
            val statuses = STATUSES
            val contactId = userManager.getLoggedInContact()?.contactId ?: throw UnauthorizedException()
            val cursor = api.getReferencesCoroutine(
                contactId = contactId,
                depth = Depth.DETAIL.query(),
                statuses = statuses,
                selectedPageNumber = page,
                pageSize = DEFAULT_PAGE_SIZE
            )
            val items = cursor.references
            // References without an id are skipped, since the map needs a key.
            items.forEach { reference ->
                reference.id?.let { referencesMap[it] = reference }
            }
            // The saved count comes from the server totals, not the map size: 3 unreviewed and 4
            // approved save 7 even if only one page has been loaded.
            preferencesManager.saveReferenceCount(
                cursor.unreviewedCount +
                    cursor.approvedCount
            )
            updateFlowInfo()

            Result.success(Unit)
        } catch (e: Throwable) {
            Timber.e(e, "fetch references error")
            Result.failure(e)
        }
    }

    override suspend fun markReferenceAsRejected(referenceId: String): Result<Unit> = withContext(dispatcher) {
        try {
            val contactId = userManager.getLoggedInContact()?.contactId ?: throw UnauthorizedException()
            val resultDetail = api.updateReferenceStatusCoroutine(
                contactId,
                referenceId,
                ProfessionalReference.Status.REJECTED.value()
            )
            // The rejected reference no longer matches the listed statuses; it is removed, so
            // the flow no longer lists it.
            referencesMap.remove(referenceId)
            val requestStatuses = STATUSES

            // A count-only query with page 0 and size 1 refreshes the totals without loading more
            // references.
            val cursorCount = api.getReferencesCoroutine(
                contactId = contactId,
                depth = Depth.COUNT.query(),
                statuses = requestStatuses,
                selectedPageNumber = 0,
                pageSize = 1
            )

            preferencesManager.saveReferenceCount(
                cursorCount.unreviewedCount +
                    cursorCount.approvedCount,
            )
            updateFlowInfo()
            Result.success(Unit)
        } catch (e: Throwable) {
            Timber.e(e, "mark reference as rejected error")
            Result.failure(e)
        }
    }

    override suspend fun requestReference(emails: List<String>): Result<ReferenceRequestResponse> =
        withContext(dispatcher) {
            try {
                val contactId = userManager.getLoggedInContact()?.contactId ?: throw UnauthorizedException()
                // The API response is returned as is; the map and flow are not touched.
                Result.success(api.requestReferences(contactId, emails))
            } catch (e: Throwable) {
                Timber.e(e, "request references error")
                Result.failure(e)
            }
        }

    override fun onLogout() {
        // The flow is reset to null and referencesMap is cleared, so the next emit after a fetch
        // only includes the new user's references.
        referencesMap.clear()
        // tryEmit on a MutableStateFlow always succeeds, so onLogout does not need to suspend.
        references.tryEmit(null)
    }
}
